package base;

/**
 * 模型基类，tag 由使用方自定义
 */
public class BaseModel {

    public Object tag;
}
