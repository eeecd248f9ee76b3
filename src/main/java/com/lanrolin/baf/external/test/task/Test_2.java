package com.lanrolin.baf.external.test.task;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.taskmanage.common.SpringUtil;
import com.lanrolin.baf.taskmanage.common.valueobj.TaskVO;

import java.lang.reflect.Method;

/**
 * Task that looks up the ext_baf_testBI bean and calls its new_trans_updateVO(String) by
 * reflection with a fixed id.
 */
public class Test_2 extends TaskVO {
    
    public void execute() throws Exception {

        // 通过反射调用业务对象的 new_trans_updateVO 方法
        IBaseBusinessImplement iibusiness = (IBaseBusinessImplement) SpringUtil.getBean("ext_baf_testBI");
        String id = "22";
        
        Method method = null; 
        Object ob = null;
        Object[] obs = {id};
        Class[] cls = {String.class};
        // getDeclaredMethod looks only at methods declared on the bean's runtime class and throws
        // NoSuchMethodException when none matches.
        method = iibusiness.getClass().getDeclaredMethod("new_trans_updateVO", cls);
        if (method != null) {
            // Exceptions from the target arrive wrapped in InvocationTargetException; a void
            // method yields null.
            ob =  method.invoke(iibusiness, obs);
            System.out.println("  str=="+ob);
        }
    }
}
