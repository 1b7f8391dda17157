// Stand-in for Kotlin's NoWhenBranchMatchedException as the shrunk code throws it (app/compat2/CompatWrapper.kt).
package base

class MissingBranchException(branch: Int) : NoWhenBranchMatchedException("no branch $branch")
