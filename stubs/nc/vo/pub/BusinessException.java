package nc.vo.pub;

/**
 * Stand-in for the host application server's BusinessException: a plain checked exception.
 */
public class BusinessException extends Exception {

	public BusinessException() {
		super();
	}

	public BusinessException(String msg) {
		super(msg);
	}
}
