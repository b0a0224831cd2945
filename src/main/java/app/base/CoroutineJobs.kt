/*
 * Lets a coroutine job record itself in a caller's list, and lets a one-argument function act as a
 * LiveData observer.
 */
package app.base

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.Job

fun Job.addJob(jobs: MutableList<Job>){
    jobs.add(this)
}

internal class ObserverFunctionAdapter<T>(private val function: Function1<T, Unit>) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two adapters around the same function are equal and hash alike, so they count as one
     * observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
