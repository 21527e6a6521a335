package com.lorvotro.mobile.fragments;

/**
 * The offer page's pending task on its handler: while the page's view is up it brings the image
 * indicator in line with the images shown. The fragment drops it from the handler when it goes for
 * good.
 */
final class DelayedRunnable implements Runnable {

    private final OfferViewFragment fragment;

    DelayedRunnable(OfferViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded() && fragment.getView() != null) {
            fragment.updateIndicatorVisibility();
        }
    }
}
