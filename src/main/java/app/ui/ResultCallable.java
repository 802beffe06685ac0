package app.ui;

import java.util.concurrent.Callable;

/**
 * Background work of a RunnableTask that yields one result.
 */
public interface ResultCallable extends Callable<Object> {
}
