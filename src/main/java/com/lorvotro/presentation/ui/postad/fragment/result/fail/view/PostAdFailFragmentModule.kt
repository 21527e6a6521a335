package com.lorvotro.presentation.ui.postad.fragment.result.fail.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import dagger.Module

@Module(includes = [BaseChildFragmentModule::class])
abstract class PostAdFailFragmentModule {}
