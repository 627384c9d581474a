/*
 * Adapts a job-completion callback to one of two targets, chosen by kind. Kind 0 passes the cause
 * to a Callback4. Any other kind resumes a Continuation with the job's result, unwrapping a
 * Failure into a failed result.
 */
package com.telsaren.livevideochatcall;

public final class ErrorCallbackWrapper extends JobNode2 {
    
    /**
     * Selects the branch in onCancellation: 0 means target is a Callback4, any other value means
     * it is a Continuation.
     */
    public final int kind;
    public final Object target;
    
    public ErrorCallbackWrapper(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancellation(Throwable cause) {
        switch(this.kind) {
        case 0:
            ((Callback4) this.target).invoke(cause);
            break;
        default:
            // The job's stored result decides how the continuation resumes: a Failure resumes with
            // its exception, anything else is passed as a successful value.
            Object state = getJob().getResult();
            if (state instanceof Failure) {
                ((Continuation) this.target).resumeWith(ResultChecker.failure(((Failure) state).exception));
            }
            else {
                ((Continuation) this.target).resumeWith(HttpRequest2.success(state));
            }
            break;
        }
    }

    @Override
    public final Object invoke(Object cause) {
        switch(this.kind) {
        case 0:
            onCancellation((Throwable) cause);
            return Unit.INSTANCE;
        default:
            onCancellation((Throwable) cause);
            return Unit.INSTANCE;
        }
    }
    
}
