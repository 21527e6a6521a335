package com.lorvotro.presentation.ui.register.fragment.verify.viewmodel

/** One step of the verification escalation and the step after it. */
class VerifyStepNode(val step: VerifyStep) {
    var next: VerifyStepNode? = null
}

/** The verification steps in escalation order; head is the first one added. */
class VerifyStepList {
    var head: VerifyStepNode? = null
    private var tail: VerifyStepNode? = null

    fun add(step: VerifyStep) {
        val node = VerifyStepNode(step)
        if (head == null) head = node else tail?.next = node
        tail = node
    }
}
