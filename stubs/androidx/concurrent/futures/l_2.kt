// Stand-in: concurrent-futures' CallbackToFutureAdapter.Resolver under its shrunk name, whose attachCompleter is b (as
// app/dispatch2/CallbackDispatcher, library code, implements it); it is a served Resolver, so getFuture takes it.
package androidx.concurrent.futures

interface l_2<T> : CallbackToFutureAdapter.Resolver<T> {
    fun b(k: k<T>): Any?

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<T>): Any? = b(k(completer))
}
