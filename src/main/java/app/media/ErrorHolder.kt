/*
 * Wraps a possibly null Throwable; handle does nothing when it is null, otherwise prints the stack
 * trace and passes the error to the callback through runOnMainThread.
 */
package app.media

import com.ellerix.main.utils.runOnMainThread

class ErrorHolder(val error: Throwable?) {

    fun printStackTrace(){
        error?.printStackTrace()
    }

    fun handle(exec:(Throwable?) -> Unit){
        if(error==null){
            return
        }
        error.printStackTrace()
        runOnMainThread{
            exec(error)
        }
    }
}
