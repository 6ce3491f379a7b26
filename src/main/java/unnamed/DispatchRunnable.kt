/*
 * Runs one deferred action on a single target object, picked by an integer kind fixed at
 * construction from a long list of unrelated cases. Branches cast the target to the type they
 * expect and work only through that object and what it reaches, so the branches share no state
 * with one another. Kind 5 keeps reposting this same runnable to the animation queue until its own
 * stop check clears a flag. Kind 18, on its success path, hands further work to a listener on a
 * delegate worker's future.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.appcompat.graphics.drawable.DrawableContainerCompat
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.ViewCompat
import androidx.core.widget.AutoScrollHelper
import androidx.customview.widget.ViewDragHelper
import androidx.drawerlayout.widget.DrawerLayout
import androidx.preference.EditTextPreferenceDialogFragmentCompat
import androidx.preference.PreferenceFragment
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceGroupAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.capricorn.ArcLayout
import com.capricorn.ArcMenu
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalsatix.activities.mapmenu.LayerSearchResultsFragment

import java.util.Collections

import ly.iterative.itly.Itly

import org.apache.commons.lang3.concurrent.TimedSemaphore

import zendesk.belvedere.FixedWidthImageView

/**
 * Runs one of several small deferred actions on [target], chosen by [kind].
 */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    /**
     * A runnable made from a view alone takes kind 4, which turns nested scrolling back on for
     * that view when run.
     */
    constructor(view: View) : this(view, 4)

    override fun run() {
        // Branches cast target without checking, so a kind paired with an object of another type,
        // or with a null target, fails at the cast. Any kind not listed, including negatives and
        // values above 27, falls to the last branch and cancels a BottomSheetDialog.
        when (kind) {
            0 -> {
                try {
                    ComponentActivity.`access$001`(target as ComponentActivity)
                } catch (e: IllegalStateException) {
                    // Tolerate the call after the activity state has been saved
                    if (!TextUtils.equals(e.message, "Can not perform this action after onSaveInstanceState")) {
                        // Only an IllegalStateException carrying exactly this message is
                        // swallowed. Any other message, including a null one, which
                        // TextUtils.equals compares without failing, is rethrown unchanged.
                        throw e
                    }
                }
            }
            1 -> {
                val delegate = target as androidx.appcompat.app.e
                // Each bit is tested on its own, so with e0 = 0x1001 both n(0) and n(108) run, in
                // that order, and with e0 = 0 neither does.
                if (delegate.e0 and 1 != 0) {
                    delegate.n(0)
                }
                if (delegate.e0 and 0x1000 != 0) {
                    delegate.n(108)
                }
                // Resetting d0 and e0 afterwards means the same bits are not acted on again by a
                // later run unless they are set anew.
                delegate.d0 = false
                delegate.e0 = 0
            }
            2 -> {
                val delegate = target as androidx.appcompat.app.g
                val window = delegate.b
                // The e flag makes the callbacks install only on the first run of this kind; later
                // runs reuse them.
                if (!delegate.e) {
                    delegate.a.setMenuCallbacks(
                            AppCompatMenuCallback(delegate),
                            ToolbarMenuPresenterCallback(delegate)
                    )
                    delegate.e = true
                }

                val menu = delegate.a.menu
                val mb = menu as? MenuBuilder
                // Item-change dispatch is paused while the menu is rebuilt, and the finally block
                // resumes it even if a panel callback throws. When the menu is not a MenuBuilder,
                // mb is null and no pausing happens.
                mb?.stopDispatchingItemsChanged()
                try {
                    menu.clear()
                    // Because of short-circuiting, onPreparePanel is not called when
                    // onCreatePanelMenu returns false. Either false result leaves the menu empty.
                    if (!window.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) ||
                            !window.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)
                    ) {
                        menu.clear()
                    }
                } finally {
                    mb?.startDispatchingItemsChanged()
                }
            }
            3 -> {
                val drawable = target as DrawableContainerCompat
                drawable.a(true)
                drawable.invalidateSelf()
            }
            4 -> {
                (target as View).isNestedScrollingEnabled = true
            }
            5 -> {
                val helper = target as AutoScrollHelper
                // While o is true this branch reposts itself with postOnAnimation at the end, so
                // it runs about once per frame. Clearing o, as the stop check does, ends the loop.
                if (helper.o) {
                    // When m is set, the timing fields are reset from the current animation time
                    // and g becomes -1, so the time-based stop check below cannot fire on this
                    // pass.
                    if (helper.m) {
                        helper.m = false
                        helper.a.e = AnimationUtils.currentAnimationTimeMillis()
                        helper.a.g = (-1).toLong()
                        helper.a.f = helper.a.e
                        helper.a.h = 0.5f
                    }

                    // Update the scroll position.
                    val scroller = helper.a
                    // Stopping needs either g positive and the current time past g + i, or e()
                    // returning false. For example, g = 1000 and i = 500 stops once the time
                    // passes 1500.
                    if ((scroller.g > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i) || !helper.e()) {
                        helper.o = false
                        return
                    }

                    // A one-off ACTION_CANCEL at (0, 0) is sent to helper.c when n is set, and n
                    // is cleared so it goes out only once.
                    if (helper.n) {
                        helper.n = false
                        val now = SystemClock.uptimeMillis()
                        val e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                        helper.c.onTouchEvent(e)
                        e.recycle()
                    }

                    // f is written earlier in this branch whenever m is set. A zero f at this
                    // point throws instead of producing a delta measured from time zero.
                    if (scroller.f == 0L) {
                        throw RuntimeException("Cannot compute scroll delta before calling start()")
                    }

                    val tm = AnimationUtils.currentAnimationTimeMillis()
                    val f = scroller.a(tm)
                    val dt = tm - scroller.f
                    // f is advanced to this frame's time so the next run measures dt from here.
                    scroller.f = tm

                    // The factor 4f - 4f² is 0 at f = 0 and f = 1 and peaks at 1 when f = 0.5.
                    // With f = 0.5 and dt = 16, out is 16, so c = 0.5 gives targetX = 8 after
                    // toInt truncation.
                    val out = dt * (4f * f + -4f * f * f)
                    val targetX = (scroller.c * out).toInt()
                    val targetY = (out * scroller.d).toInt()

                    helper.scrollTargetBy(targetX, targetY)
                    ViewCompat.postOnAnimation(helper.c, this)
                }
            }
            6 -> {
                (target as ViewDragHelper).k(0)
            }
            7 -> {
                val peekRunnable = target as androidx.drawerlayout.widget.b
                val edgeSize = peekRunnable.b.edgeSize
                val leftEdge = peekRunnable.a == Gravity.LEFT
                val drawerLayout = peekRunnable.d
                val peekDrawer: View?
                val childLeft: Int
                // For the left edge, childLeft places the drawer with only edgeSize pixels
                // showing: a 300-wide drawer with edgeSize 20 gives -280. For the right edge, a
                // 1080-wide layout with edgeSize 20 gives 1060.
                if (leftEdge) {
                    peekDrawer = drawerLayout.c(Gravity.LEFT)
                    childLeft = (if (peekDrawer != null) -peekDrawer.width else 0) + edgeSize
                } else {
                    peekDrawer = drawerLayout.c(Gravity.RIGHT)
                    childLeft = drawerLayout.width - edgeSize
                }

                // The slide only runs when the drawer is further hidden than childLeft and is
                // unlocked. A drawer already at or past childLeft, or a missing drawer, leaves
                // everything untouched.
                if (peekDrawer != null &&
                        (leftEdge && peekDrawer.left < childLeft || !leftEdge && peekDrawer.left > childLeft) &&
                        drawerLayout.getDrawerLockMode(peekDrawer) == DrawerLayout.LOCK_MODE_UNLOCKED
                ) {
                    val peekDrawerLayoutParams = peekDrawer.layoutParams as DrawerLayout.LayoutParams
                    peekRunnable.b.smoothSlideViewTo(peekDrawer, childLeft, peekDrawer.top)
                    peekDrawerLayoutParams.b = true
                    drawerLayout.invalidate()

                    // Peeking one side closes any drawer on the opposite gravity.
                    val otherGravity = if (peekRunnable.a == Gravity.LEFT) Gravity.RIGHT else Gravity.LEFT
                    val otherLayout = peekRunnable.d
                    val otherDrawer = otherLayout.c(otherGravity)
                    if (otherDrawer != null) {
                        otherLayout.closeDrawer(otherDrawer)
                    }

                    // Children get one ACTION_CANCEL each, and r is set afterwards, so later runs
                    // skip this while r stays true.
                    if (!drawerLayout.r) {
                        val current = SystemClock.uptimeMillis()
                        val cancelEvent = MotionEvent.obtain(current, current, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                        for (i in 0 until drawerLayout.childCount) {
                            drawerLayout.getChildAt(i).dispatchTouchEvent(cancelEvent)
                        }
                        cancelEvent.recycle()
                        drawerLayout.r = true
                    }
                }
            }
            8 -> {
                Checks.checkTarget(target)
                SystemClock.uptimeMillis()
                throw NullPointerException()
            }
            9 -> {
                val base = target as androidx.media.e
                val client = base.d as ServiceCallbacks
                // The entry removed from g.b is keyed by the binder of the client's callbacks.
                base.g.b.remove(client.callbacks.getBinder())
            }
            10 -> {
                (target as EditTextPreferenceDialogFragmentCompat).h()
            }
            11 -> {
                val holder = target as PreferenceFragment
                holder.c.focusableViewAvailable(holder.c)
            }
            12 -> {
                val holder = target as PreferenceFragmentCompat
                holder.c.focusableViewAvailable(holder.c)
            }
            13 -> {
                synchronized(this) {
                    val group = target as PreferenceGroup
                    group.S.clear()
                }
            }
            14 -> {
                (target as PreferenceGroupAdapter).d()
            }
            15 -> {
                val pager = target as ViewPager
                // 0 is ViewPager's idle scroll state, set before o() runs.
                pager.setScrollState(0)
                pager.o()
            }
            16 -> {
                val holder = target as FragmentStateAdapter
                holder.g = false
                holder.b()
            }
            17 -> {
                val worker = target as CoroutineWorker
                // Cancelling the worker's future is carried over to its coroutine job. If the
                // future is not cancelled, nothing happens.
                if (worker.future.isCancelled) {
                    worker.job.cancel()
                }
            }
            18 -> {
                val logger = Logger.get()
                val worker = target as ConstraintTrackingWorker

                // The delegate's class name comes from input data. Each check below that fails
                // ends the run by setting failure into worker.i, except unmet constraints, which
                // set retry.
                val className = worker.getInputData()
                        .getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                // TextUtils.isEmpty is true for both null and an empty string, so className is
                // non-null in the else branch where it is asserted with !!.
                if (TextUtils.isEmpty(className)) {
                    logger.error(ConstraintTrackingWorker.k, "No worker to delegate to.")
                    worker.i.set(ListenableWorker.Result.failure())
                } else {
                    worker.j =
                            worker.getWorkerFactory().createWorkerWithDefaultFallback(
                                    worker.getApplicationContext(),
                                    className!!,
                                    worker.f)

                    // A null delegate is logged at debug level, unlike the empty-name case, which
                    // is logged as an error.
                    if (worker.j == null) {
                        logger.debug(ConstraintTrackingWorker.k, "No worker to delegate to.")
                        worker.i.set(ListenableWorker.Result.failure())
                    } else {
                        val workDatabase = worker.getWorkDatabase()
                        val workSpec =
                                workDatabase.workSpecDao().getWorkSpec(worker.getId().toString())

                        if (workSpec == null) {
                            worker.i.set(ListenableWorker.Result.failure())
                        } else {
                            val constraintsTracker =
                                    WorkConstraintsTracker(
                                            worker.getApplicationContext(),
                                            worker.getTaskExecutor(),
                                            worker)
                            // The tracker is given only this worker's WorkSpec, so the constraint
                            // check below concerns that one spec.
                            constraintsTracker.replace(Collections.singletonList(workSpec))
                            // Start the delegate only when all of its constraints are met.
                            if (!constraintsTracker.areAllConstraintsMet(worker.getId().toString())) {
                                logger.debug(
                                        ConstraintTrackingWorker.k,
                                        String.format(
                                                "Constraints not met for delegate %s. Requesting retry.",
                                                className))
                                worker.i.set(ListenableWorker.Result.retry())
                            } else {
                                logger.debug(
                                        ConstraintTrackingWorker.k,
                                        String.format("Constraints met for delegate %s", className))
                                try {
                                    // No result is set here on success. Instead a listener is
                                    // added to the delegate's future and runs on the background
                                    // executor.
                                    val innerFuture = worker.j.startWork()
                                    innerFuture.addListener(
                                            DrawableInvalidateRunnable(10, worker, innerFuture),
                                            worker.getBackgroundExecutor())
                                } catch (throwable: Throwable) {
                                    logger.debug(
                                            ConstraintTrackingWorker.k,
                                            String.format(
                                                    "Delegated worker %s threw exception in startWork.",
                                                    className),
                                            throwable)
                                    // After a throwing startWork, the h flag is read under the
                                    // worker.g lock; it picks retry when true and failure
                                    // otherwise.
                                    synchronized(worker.g) {
                                        if (worker.h) {
                                            logger.debug(
                                                    ConstraintTrackingWorker.k,
                                                    "Constraints were unmet, Retrying.")
                                            worker.i.set(ListenableWorker.Result.retry())
                                        } else {
                                            worker.i.set(ListenableWorker.Result.failure())
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            19 -> {
                (target as EmojiVariantPopupView).invalidate()
            }
            20 -> {
                val lholder = target as ArcLayoutHolder
                val arcLayout = lholder.arcLayout
                val fromDegrees = ArcLayout.DEFAULT_FROM_DEGREES
                // Every child's running animation is cleared before the layout is requested again.
                for (i in 0 until arcLayout.childCount) {
                    arcLayout.getChildAt(i).clearAnimation()
                }
                arcLayout.requestLayout()
            }
            21 -> {
                val lholder = target as ArcMenuHolder
                val menu = (lholder.clickListener as ArcMenuClickListener).arcMenu as ArcMenu
                // Child animations in menu.a are cleared before switchState(false) runs on it.
                for (i in 0 until menu.a.childCount) {
                    menu.a.getChildAt(i).clearAnimation()
                }
                menu.a.switchState(false)
            }
            22 -> {
                (target as Function0<*>).invoke()
            }
            23 -> {
                // A null searchQuery is sent as an empty string.
                Itly.searchMapMenu((target as LayerSearchResultsFragment).searchQuery ?: "")
            }
            24 -> {
                (target as TextView).text = (target as TextView).text
            }
            25 -> {
                val semaphore = target as TimedSemaphore
                // notifyAll needs the semaphore's monitor held, or it throws
                // IllegalMonitorStateException; it wakes threads waiting on that monitor. With i =
                // 3, f = 10 and g = 4, the block leaves j = 3, f = 13, g = 5 and i = 0.
                synchronized(semaphore) {
                    val acquired = semaphore.i
                    semaphore.j = acquired
                    semaphore.f += acquired.toLong()
                    semaphore.g += 1L
                    semaphore.i = 0
                    (semaphore as java.lang.Object).notifyAll()
                }
            }
            26 -> {
                (target as FixedWidthImageView).requestLayout()
            }
            27 -> {
                val editText = target as EditText
                // No keyboard is requested when requestFocus returns false, or when the input
                // method service lookup yields null. SHOW_IMPLICIT marks the request as not made
                // explicitly by the user.
                if (editText.requestFocus()) {
                    val inputMethodManager =
                            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    inputMethodManager?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            else -> {
                (target as BottomSheetDialog).cancel()
            }
        }
    }
}
