/*
 * Ignores the input task. When execute runs, it copies the held collection into a new list and
 * returns what Tasks.whenAll gives for that list.
 */
package app.task2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionCopyCallable implements Work {

    public final Collection tasks;

    public CollectionCopyCallable(Collection col) {
        tasks = col;
    }


    @Override
    public final Object execute(com.google.android.gms.tasks.Task input) {
        List list = new ArrayList();
        list.addAll(tasks);
        return Tasks.whenAll(list);
    }
}
