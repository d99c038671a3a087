package com.mobile.mbank.launcher.rpc.request;

/**
 * Тело запроса QR-кода
 * */
public class Mp5443RequestBody {

    /**
     * Флаг оплаты по коду
     * */
    public String codePayFlag;

    /**
     * appID
     * */
    public String appId;

    /**
     * Subapp ID
     * */
    public String subAppId;
    /**
     * Мобильный телефон
     * */
    public String mobile;
    /**
     * Идентификатор устройства
     * */
    public String deviceID;
    /**
     * Тип устройства
     * */
    public String deviceType;
    /**
     * Полный номер устройства
     * */
    public String fullDeviceNumber;
    /**
     * Номер мобильного телефона
     * */
    public String mobileNo;
    /**
     * Местоположение устройства
     * */
    public String DeviceLocation;
    /**
     * номер клиента
     * */
    public String customerId;
    /**
     * Токен
     * */
    public String obsToken;
    /**
     * Тип карты
     * */
    public String cardType;
    /**
     * номер карты
     * */
    public String cardNo;
    /**
     * Источник канала
     * */
    public String srcChannel;
    /**
     * Дата начала
     * */
    public String startDate;
    /**
     * Дата окончания
     * */
    public String endDate;
    /**
     * Тип запроса QR-кода
     * */
    public String QRCodeReqType;
    /**
     * IP-адрес источника
     * */
    public String sourceIP;
    /**
     * Соответствует значению transferFlowNo первичного запроса.
     * */
    public String transferFlowNoNew;
    /**
     * Начальная страница
     * */
    public String turnPageBeginPage;
    /**
     * Количество записей на странице
     * */
    public String turnPageShowNum;
    /**
     * Идентификатор счета
     * */
    public String accountIdHash;
    /**
     * PAUSE
     */
    public String pauseType;
    /**
     * Тип счета
     * */
    public String accountType;
    /**
     * Номер счета
     * */
    public String accNo;
    /**
     * Имя получателя
     * */
    public String NAME;
    /**
     * номер клиента
     * */
    public String ecifNo;
    /**
     * Тип входа пользователя
     * */
    public String userLogonType;
    /**
     * Примечание плательщика
     * */
    public String payerPostscript;
    /**
     * Информация о банке плательщика
     * */
    public String payerBankInfo;
    /**
     * Номер заказа
     * */
    public String orderNo;
    /**
     * Валюта
     * */
    public String currency;
    /**
     * Код учреждения-отправителя
     * */
    public String fwd_inst_id_code;

    /**
     * Тип счета
     * */
    public String acctype;

    /**
     * Без пароля
     * */
    public String pinFree;
}
