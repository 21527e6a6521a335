package com.lorvotro.data.datasource.chat;

public interface ChatMarker {}
