package register

/** What the sign-in host does for its steps: the code step, the dialler and the result. */
interface RegisterNavigator {
    fun onLoginResult(isLogin: Boolean)

    fun openVerify(mobile: String, token: String, isNewUser: Boolean)

    fun openPhone(phone: String)
}
