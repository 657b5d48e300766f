package nc.vo.pub;

/**
 * Stand-in for the host application server's ValidationException.
 */
public class ValidationException extends BusinessException {
}
