package com.lorvotro.data.repository

import com.lorvotro.data.datasource.nps.NpsMarker

import repository.NpsRepository

import javax.inject.Inject

/**
 * Has no body, so every NpsRepository member must come from defaults in that interface.
 */
class NpsRepositoryImpl @Inject constructor(private val dataSource: NpsMarker) :
        NpsRepository
