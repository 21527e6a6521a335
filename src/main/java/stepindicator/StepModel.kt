package stepindicator

/** The look of one step of the checkout step indicator ([StepStyle]). */
interface StepModel
