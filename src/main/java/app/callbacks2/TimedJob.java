/*
 * Base for jobs: subclasses supply execute and isReady, reset does nothing by default, and new
 * jobs start cancellable and enabled.
 */
package app.callbacks2;

public abstract class TimedJob {
   public String description;
   public String displayName;
   public boolean cancellable = true;
   public boolean enabled = true;
   public int retryCount;
   public boolean running;
   public int progress;
   public String errorMessage;
   public long startTime;
   public long lastUpdate;

   public abstract void execute();

   public void reset() {   
   }

   public abstract boolean isReady();
}
