/*
 * Thrown by a JobCreator when asked for a task tag it does not know.
 */
package app.job.task;

public class UnknownJobException extends Exception
{
    public UnknownJobException(String message)
    {
        super(message);
    }
}
