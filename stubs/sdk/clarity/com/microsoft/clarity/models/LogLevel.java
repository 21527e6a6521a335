// Plain stand-in for the Clarity session-recording SDK (com.microsoft.clarity), which no package registry
// here serves. It holds only the members the app calls and records nothing.
package com.microsoft.clarity.models;

/** Log thresholds, lowest first: a message is logged when its level is at or above the threshold. */
public enum LogLevel {
    Verbose, Debug, Info, Warning, Error, None
}
