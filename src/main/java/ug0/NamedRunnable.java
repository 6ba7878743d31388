/*
 * Runs work under a thread name built from a format string. The previous name is restored
 * afterwards, so pooled threads do not keep it.
 */
package ug0;

public abstract class NamedRunnable implements Runnable {
    public final String name;

    public abstract void execute();

    public NamedRunnable(String format, Object... args) {
        this.name = Util.format(format, args);
    }

    @Override // java.lang.Runnable
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(this.name);
        try {
            execute();
        } finally {
            // The finally block restores the name even when execute() throws.
            Thread.currentThread().setName(oldName);
        }
    }
}
