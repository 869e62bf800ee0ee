package unnamed;

import kotlinx.coroutines.Job;

/** A job that is running; one name of kotlinx's {@link Job}. */
public interface RunningJob extends Job {
}
