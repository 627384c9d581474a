package com.telsaren.livevideochatcall

import kotlin.coroutines.Continuation

/** The continuation a suspend lambda is created with and resumes into. */
typealias SuspendContext = Continuation<*>
