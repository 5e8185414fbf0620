/*
 * Supplies the runnables run once the util helpers start; the array holds only the process-name
 * lookup.
 */
package au.com.ralleria.component.utils.util;

final class DefaultTasks {

    /**
     * Background work run once the helpers start: warms the process name, which is read through
     * the activity manager.
     */
    static Runnable[] getTasks() {
        return new Runnable[] {ProcessHelper::getProcessName};
    }
}
