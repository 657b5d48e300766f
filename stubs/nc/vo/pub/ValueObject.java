package nc.vo.pub;

import java.io.Serializable;

/**
 * Stand-in for the host application server's ValueObject: the base of its value objects.
 */
public abstract class ValueObject implements Serializable {

	public abstract String getEntityName();

	public abstract void validate() throws ValidationException;
}
