package com.lorvotro.data.entity.model.remote
