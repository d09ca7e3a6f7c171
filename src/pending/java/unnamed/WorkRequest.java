/*
 * Holds a work request's UUID, WorkSpec and tag set, with a generic Builder that assembles them.
 * The builder starts with a random id, a WorkSpec keyed by that id and the worker class name, and
 * a tag set seeded with that name. build() rejects backoff combined with an idle constraint,
 * creates the OneTimeWorkRequest, then gives the builder a new random id and a WorkSpec
 * constructed from the old one and re-keyed to that id.
 */
package unnamed;

import android.os.Build;

import androidx.work.ListenableWorker;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class WorkRequest {
    public UUID id;
    public WorkSpec workSpec;
    public Set<String> tags;

    public WorkRequest(UUID id, WorkSpec workSpec, Set<String> tags) {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }

    public String getStringId() {
        return id.toString();
    }

    public static abstract class Builder<B extends Builder, W extends WorkRequest> {

        public WorkSpec workSpec;
        public Set<String> tags;
        public UUID workId;
        public boolean backoffCriteriaSet = false;

        public Builder(Class<? extends ListenableWorker> workerClass) {
            workId = UUID.randomUUID();
            workSpec = new WorkSpec(workId.toString(), workerClass.getName());
            tags = new HashSet<>();
            tags.add(workerClass.getName());
            // Only one-time request builders are expected here
            OneTimeWorkRequest.Builder self = (OneTimeWorkRequest.Builder) this;
        }

        @SuppressWarnings("unchecked")
        public final W build() {
            OneTimeWorkRequest.Builder builder = (OneTimeWorkRequest.Builder) this;
            // On API 23 and above, backoff criteria together with a device-idle constraint are
            // rejected before any request exists.
            if (builder.backoffCriteriaSet && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && builder.workSpec.constraints.requiresDeviceIdle) {
                throw new IllegalArgumentException("Cannot set backoff criteria on an idle mode job");
            }
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest(builder);
            // Runs after the request is constructed, so the built request keeps the old id while a
            // later build gets a new one.
            workId = UUID.randomUUID();
            workSpec = new WorkSpec(workSpec);
            workSpec.id = workId.toString();
            return (W) workRequest;
        }
    }
}
