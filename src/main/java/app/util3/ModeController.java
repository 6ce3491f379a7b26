/*
 * A TimedJob that holds a mode number and whose isReady answers false for every mode.
 */
package app.util3;

import app.callbacks2.TimedJob;

public final class ModeController extends TimedJob {
    public final int mode;

    public ModeController(int mode) {
        this.mode = mode;
    }

    private void stepOne() {
    }

    private void stepTwo() {
    }

    private void stepThree() {
    }

    @Override
    public final void reset() {
        int mode = this.mode;
    }

    @Override
    public void execute() {
        int mode = this.mode;
    }

    @Override
    public final boolean isReady() {
        // Mode 0 and any other mode both return false, so the mode never changes the answer.
        switch (mode) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}
