/*
 * Subtype of BusinessException whose two constructors pass an optional message straight up.
 */
package nc.vo.uap.ml;

import nc.vo.pub.BusinessException;

public class MultiLanguageException extends BusinessException {
  
  public MultiLanguageException() {
    super();
  }
  
  public MultiLanguageException(String msg) {
    super(msg);
  }
  
}
