/*
 * Dagger module for the player screen, with no provider methods or bindings.
 */
package com.lorvotro.presentation.ui.player

import dagger.Module

@Module
class PlayerActivityModule
