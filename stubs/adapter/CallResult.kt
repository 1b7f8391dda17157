// Stand-in for Retrofit's RxJava 2 adapter Result (its constructor is private) under an invented name, used by the
// adapter code folded into app/compat2/CompatWrapper.kt.
package adapter

class CallResult
