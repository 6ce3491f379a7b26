/*
 * When run, registers a listener with PurchasingService, passing the results of y2.a and y2.b
 * applied to the held owner.
 */
package unnamed;

import com.amazon.device.iap.PurchasingService;
import com.onesignal.y2;

public final class RegisterListenerTask implements Runnable {

  public final y2 owner;

  public RegisterListenerTask(y2 owner) {
    this.owner = owner;
  }

  @Override // java.lang.Runnable
  public final void run() {
    y2 owner = this.owner;
    PurchasingService.registerListener(y2.a(owner), y2.b(owner));
  }
}
