/*
 * Exception raised by getConfigInternal when the FAIL_CONFIG_REQUEST preference forces the config
 * request to fail.
 */
package com.lorvotro.data.datasource.config

class ConfigFailedException : Exception("Config failed for test purpose by force")
