package easi.customer.base.web;

/**
 * Implement this class if you want to
 * intercept the fragment to handle
 * back pressed
 */
public interface WebBackHandler {

}
