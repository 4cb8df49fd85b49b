/*
 * Declares the debugger core's user-facing messages as interface methods, each annotated with its
 * Russian text. LocalizableFactory creates the shared Messages instance from this interface, and
 * BadResponses and the session exceptions take their texts from that instance. module-info opens
 * this package to the i18n module.
 */
package com.e1c.g5rt.debugger.core;

import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;
import com.e1c.g5.i18n.RuString;

@Localizable
public interface IMessageList {

	/**
	 * Created once when the interface is initialized and shared by every caller; each method
	 * returns its message text.
	 */
	IMessageList Messages = LocalizableFactory.create(IMessageList.class);

	@RuString("Сессия отладки с таким идентификатором уже существует.")
	String session_already_exist();

	@RuString("Сессия с таким идентификатором не найдена.")
	String session_does_not_exist();

	/**
	 * The IDE and web-client versions of each protocol mismatch have separate texts, and
	 * BadResponses picks between them by RequestAnswer.
	 */
	@RuString("Версия протокола сервера более поздняя. Пожалуйста, обновите IDE.")
	String server_version_bigger_than_ide();

	@RuString("Версия протокола сервера устарела. Пожалуйста, обновите его или используйте более раннюю версию IDE.")
	String server_version_smaller_than_ide();

	@RuString("Версия протокола сервера более поздняя. Пожалуйста, обратитесь к администратору для решения данной проблемы.")
	String server_version_bigger_than_webclient();

	@RuString("Версия протокола сервера устарела. Пожалуйста, обратитесь к администратору для решения данной проблемы.")
	String server_version_smaller_than_webclient();

	@RuString("Внутренняя ошибка механизма отладки. Пожалуйста, обратитесь в службу поддержки.")
	String unexpected_internal_error();

	@RuString("В запросе не хватает параметров для установления соединения.")
	String missing_arguments_on_connect();

	/**
	 * The text is joined from two literals at compile time into a single annotation value.
	 */
	@RuString("Ошибка аутентификации. У текущего пользователя нет прав на старт отладки." +
			" Пожалуйста, обратитесь к администратору.")
	String authentication_failed();

	@RuString("Отладка в данном приложении отключена. Пожалуйста, активируйте режим разработчика для приложения.")
	String debug_is_disabled_in_the_application();

	@RuString("Отладка запрашивается для несуществующего приложения.")
	String debug_is_requested_for_nonexistent_application();
}
