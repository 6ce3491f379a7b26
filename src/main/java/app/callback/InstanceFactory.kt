/*
 * Function object that returns a new ViewModelStub on each call; its companion holds one shared
 * factory.
 */
package app.callback

import app.viewmodel.ViewModelStub

class InstanceFactory : () -> ViewModelStub {
    override fun invoke(): ViewModelStub {
        return ViewModelStub()
    }

    companion object {
        val instance = InstanceFactory()
    }
}
