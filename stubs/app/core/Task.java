/* Stand-in for the Flurry SDK's task type (not served): work that an executor runs. */
package app.core;

public interface Task extends Runnable {
}
