/*
 * Alias of the classroot LogDetect, reached here through its inherited static members.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

/**
 * 与 classroot.interface4.LogDetect 相同的调试信息输出（DataType 与静态方法都继承自它）
 */
public class LogDetect extends com.net.feimiaoquan.classroot.interface4.LogDetect {

    protected LogDetect() {
    }
}
