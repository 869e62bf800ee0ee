package unnamed;

import kotlinx.coroutines.Job;

/** A task that can be cancelled; one name of kotlinx's {@link Job}. */
public interface TaskHandle extends Job {
}
