/*
 * Overrides JobIntentService's work-queue read so that a SecurityException from it becomes null
 * instead of propagating.
 */
package androidx.core.app;

/**
 * JobIntentService for the app's background work. On Android O and later the queue is read from
 * the system job, and reading it throws a SecurityException once the system has already dropped
 * that job; here that ends the work instead of crashing the app. It sits in this package to reach
 * the package-private queue read.
 */
public abstract class FixJobIntentService extends JobIntentService {

  @Override
  GenericWorkItem dequeueWork() {
    try {
      return super.dequeueWork();
    } catch (SecurityException e) {
      // Null is the same result the queue read gives once no work is left.
      return null;
    }
  }
}
