/*
 * Holds fourteen strings and two Dates with plain getters and setters, and its toString joins all
 * sixteen values into one line with | between them. Both Dates are written through the instance's
 * formateador as dd/MM/yyyy, so only the day, month and year reach the text. Null values of any
 * type come out as the word null, which keeps the number of positions fixed.
 */
package com.pelraro.procesadorformatos.vo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PagoSACCVO {
	/**
	 * Each instance creates its own formateador with the JVM's default locale and time zone; the
	 * pattern pads day and month to two digits and writes the year with at least four digits.
	 */
	SimpleDateFormat formateador = new SimpleDateFormat("dd/MM/yyyy");

	private String tarifa;
	private String tipoPago;
	/**
	 * fechaPago and fechaVigenciaTarjetaCredito keep the Date objects passed in, so later changes
	 * to those objects show up in toString.
	 */
	private Date fechaPago;
	private String referencia;
	private String generarFactura;
	private String bancoPago;
	private String observacionesPago;
	private String sucursalBancoPago;
	private String tipoTarjetaCredito;
	private String nombreTarjetaCredito;
	private String numeroTarjetaCredito;
	private String bancoTarjetaCredito;
	private Date fechaVigenciaTarjetaCredito;
	private String estatusPago;
	private String usuarioPago;
	private String pagoReporte;

	public String getTarifa() {
		return tarifa;
	}
	public void setTarifa(String tarifa) {
		this.tarifa = tarifa;
	}
	public String getTipoPago() {
		return tipoPago;
	}
	public void setTipoPago(String tipoPago) {
		this.tipoPago = tipoPago;
	}
	public Date getFechaPago() {
		return fechaPago;
	}
	public void setFechaPago(Date fechaPago) {
		this.fechaPago = fechaPago;
	}
	public String getReferencia() {
		return referencia;
	}
	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}
	public String getGenerarFactura() {
		return generarFactura;
	}
	public void setGenerarFactura(String generarFactura) {
		this.generarFactura = generarFactura;
	}
	public String getBancoPago() {
		return bancoPago;
	}
	public void setBancoPago(String bancoPago) {
		this.bancoPago = bancoPago;
	}
	public String getObservacionesPago() {
		return observacionesPago;
	}
	public void setObservacionesPago(String observacionesPago) {
		this.observacionesPago = observacionesPago;
	}
	public String getSucursalBancoPago() {
		return sucursalBancoPago;
	}
	public void setSucursalBancoPago(String sucursalBancoPago) {
		this.sucursalBancoPago = sucursalBancoPago;
	}
	public String getTipoTarjetaCredito() {
		return tipoTarjetaCredito;
	}
	public void setTipoTarjetaCredito(String tipoTarjetaCredito) {
		this.tipoTarjetaCredito = tipoTarjetaCredito;
	}
	public String getNombreTarjetaCredito() {
		return nombreTarjetaCredito;
	}
	public void setNombreTarjetaCredito(String nombreTarjetaCredito) {
		this.nombreTarjetaCredito = nombreTarjetaCredito;
	}
	public String getNumeroTarjetaCredito() {
		return numeroTarjetaCredito;
	}
	public void setNumeroTarjetaCredito(String numeroTarjetaCredito) {
		this.numeroTarjetaCredito = numeroTarjetaCredito;
	}
	public String getBancoTarjetaCredito() {
		return bancoTarjetaCredito;
	}
	public void setBancoTarjetaCredito(String bancoTarjetaCredito) {
		this.bancoTarjetaCredito = bancoTarjetaCredito;
	}
	public Date getFechaVigenciaTarjetaCredito() {
		return fechaVigenciaTarjetaCredito;
	}
	public void setFechaVigenciaTarjetaCredito(Date fechaVigenciaTarjetaCredito) {
		this.fechaVigenciaTarjetaCredito = fechaVigenciaTarjetaCredito;
	}
	public String getEstatusPago() {
		return estatusPago;
	}
	public void setEstatusPago(String estatusPago) {
		this.estatusPago = estatusPago;
	}
	public String getUsuarioPago() {
		return usuarioPago;
	}
	public void setUsuarioPago(String usuarioPago) {
		this.usuarioPago = usuarioPago;
	}
	public String getPagoReporte() {
		return pagoReporte;
	}
	public void setPagoReporte(String pagoReporte) {
		this.pagoReporte = pagoReporte;
	}

	@Override
	public String toString() {
		// The output has sixteen positions and fifteen separators; if every field is null, it is
		// the word null sixteen times joined by |.
		String separador = "|";
		// String.valueOf turns a null tarifa into the text null, which matches how
		// StringBuilder.append treats the null strings that follow.
		StringBuilder builder = new StringBuilder(String.valueOf(tarifa))
									.append(separador)
									.append(tipoPago)
									.append(separador)
									.append(fechaPago == null ? "null" : formateador.format(fechaPago))
									.append(separador)
									.append(referencia)
									.append(separador)
									.append(generarFactura)
									.append(separador)
									.append(observacionesPago)
									.append(separador)
									.append(bancoPago)
									.append(separador)
									.append(sucursalBancoPago)
									.append(separador)
									.append(tipoTarjetaCredito)
									.append(separador)
									.append(nombreTarjetaCredito)
									.append(separador)
									.append(numeroTarjetaCredito)
									.append(separador)
									.append(bancoTarjetaCredito)
									.append(separador)
									.append(fechaVigenciaTarjetaCredito == null ? "null" : formateador.format(fechaVigenciaTarjetaCredito))
									.append(separador)
									.append(estatusPago)
									.append(separador)
									.append(usuarioPago)
									.append(separador)
									.append(pagoReporte);
		// Strings are appended as they are, with no escaping, so a | inside any field, such as
		// observacionesPago, adds a position and shifts every value after it.
		return builder.toString();
	}
}
