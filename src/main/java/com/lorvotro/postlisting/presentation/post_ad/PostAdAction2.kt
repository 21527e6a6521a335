package com.lorvotro.postlisting.presentation.post_ad

/**
 * An outcome chosen in one of the post-ad modals (image options, remove image, reset form,
 * restore draft...); ModalResult carries it to the view model.
 */
interface PostAdAction2
