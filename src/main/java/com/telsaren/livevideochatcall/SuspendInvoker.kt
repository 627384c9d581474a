package com.telsaren.livevideochatcall

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow of untyped values, as AudioRecordErrorRelay is; kotlinx's own Flow and FlowCollector. */
typealias SuspendInvoker = Flow<Any?>

typealias ValueCollector = FlowCollector<Any?>
