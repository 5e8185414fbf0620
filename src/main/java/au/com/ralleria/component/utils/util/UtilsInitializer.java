/*
 * Startup entry for the util helpers. getApp resolves the application even before anything else
 * has run, then the two facade calls run in the order shown.
 */
package au.com.ralleria.component.utils.util;

final class UtilsInitializer {

    /**
     * Starts activity tracking for the current application and runs the default tasks.
     */
    static void init() {
        UtilsFacade.initApplication(Utils.getApp());
        UtilsFacade.runDefaultTasks();
    }
}
