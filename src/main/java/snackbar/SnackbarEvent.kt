package snackbar

/**
 * A message the results screen shows in its save-search snackbar: SaveSearch (after a save, with undo) or
 * DeleteSaveSearch (after a delete).
 */
abstract class SnackbarEvent
