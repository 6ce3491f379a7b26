/*
 * Function0 that returns the result of compute() on the first ImportFileTask in its list. Both
 * switch branches call tasks.get(0), so an empty list throws IndexOutOfBoundsException.
 */
package app.serial;

import app.kotlin.ImportFileTask;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ConversionScale implements Function0 {
    public final int id;
    public final List tasks;

    public ConversionScale(int id, List tasks) {
        this.id = id;
        this.tasks = tasks;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        List tasks = this.tasks;
        switch (id) {
            case 0: {
                return ((ImportFileTask) tasks.get(0)).compute();
            }
            default: {
                return ((ImportFileTask) tasks.get(0)).compute();
            }
        }
    }
}
