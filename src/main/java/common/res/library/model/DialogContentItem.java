package common.res.library.model;

/**
 * A row of the bottom-sheet content list: a title and a message.
 */
public interface DialogContentItem {

    String getCrlTitle();

    String getCrlMessage();
}
