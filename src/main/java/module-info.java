/**
 * Declares the debugger core module's dependencies and exports the core and netty packages. It
 * also opens the core package for reflective access to the i18n module, which holds the
 * IMessageList interface.
 */
module com.e1c.g5rt.debugger.core {
	requires com.google.protobuf.util;
	requires com.google.protobuf;
	requires io.netty.codec.http;
	requires io.netty.codec;
	requires io.netty.transport;
	requires io.netty.buffer;
	requires org.json;
	requires org.slf4j;
	requires transitive com.e1c.annotations;
	requires com.e1c.g5i18n;
	requires com.e1c.g5rt.utils.common;

	exports com.e1c.g5rt.debugger.core;
	exports com.e1c.g5rt.debugger.core.netty;
	opens com.e1c.g5rt.debugger.core to com.e1c.g5i18n;
}
