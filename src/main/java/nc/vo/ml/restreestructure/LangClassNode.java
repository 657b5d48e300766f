/*
 * A serializable pair of a language class code and its display text. toString returns the display
 * text, so anything that renders the node by toString shows that text, while getLangClass keeps
 * the code.
 */
package nc.vo.ml.restreestructure;

import java.io.Serializable;

/** 
 * 语言类节点, 显示为其显示名称
 */

public class LangClassNode implements Serializable
{

    private static final long serialVersionUID = -5723559642685157963L;
    private String            langClass        = null;
    private String            disPlay          = null;

    /**
     * @param langClass
     * @param disPlay
     */
    public LangClassNode(String langClass, String disPlay)
    {
        super();
        this.langClass = langClass;
        this.disPlay = disPlay;
    }

    /**
     * Getter for the property langClass.
     *
     */
    public String getLangClass()
    {
        return langClass;
    }

    @Override
    public String toString()
    {
        return disPlay;
    }
}
