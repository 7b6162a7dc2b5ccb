/*
 * Binds one account XML element to raw text buffers through XStream aliases, then converts that
 * text into a ReporteVO. Callers should run preparaObjeto first. It replaces any empty or
 * whitespace-only buffer with null, and the mapping method treats null as missing. Missing values
 * become null, or 0 for the payment count and the worst delay, while any other text is parsed as a
 * date, a long or an int. Text is trimmed on the way out, except PagoActual and HistoricoPagos,
 * and the accessors hand over the stored buffer objects themselves.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.pelraro.procesadorformatos.vo.ReporteVO;
import com.pelraro.procesadorformatos.comunes.Util;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

import org.apache.log4j.Logger;

/**
 * The alias "Cuenta" matches the itemFieldName that CuentasRCEC uses for its implicit list, so
 * each repeated Cuenta element under Cuentas is bound to one instance of this class.
 */
@XStreamAlias("Cuenta")
public class CuentaRCEC implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * A single class-wide logger, shared by every instance, used only by preparaObjeto.
	 */
	private static Logger logger = Logger.getLogger(CuentaRCEC.class.getName());
	
	/**
	 * Each field keeps the element text exactly as read, including surrounding spaces; trimming
	 * and type conversion happen only in getReporteVOAutenticacion, and a field stays null when
	 * its element is absent.
	 */
	@XStreamAlias("FechaActualizacion")
	private StringBuffer FechaActualizacion;
	
	@XStreamAlias("RegistroImpugnado")
	private StringBuffer RegistroImpugnado;
	
	@XStreamAlias("ClaveOtorgante")
	private StringBuffer ClaveOtorgante;
	
	@XStreamAlias("NombreOtorgante")
	private StringBuffer NombreOtorgante;
	
	@XStreamAlias("CuentaActual")
	private StringBuffer CuentaActual;
	
	@XStreamAlias("TipoResponsabilidad")
	private StringBuffer TipoResponsabilidad;
	
	@XStreamAlias("TipoCuenta")
	private StringBuffer TipoCuenta;
	
	@XStreamAlias("TipoCredito")
	private StringBuffer TipoCredito;
	
	@XStreamAlias("ClaveUnidadMonetaria")
	private StringBuffer ClaveUnidadMonetaria;
	
	@XStreamAlias("ValorActivoValuacion")
	private StringBuffer ValorActivoValuacion;
	
	/**
	 * Parsed with Long.parseLong during mapping; unlike most numeric fields here, a missing value
	 * maps to 0 rather than null.
	 */
	@XStreamAlias("NumeroPagos")
	private StringBuffer NumeroPagos;
	
	@XStreamAlias("FrecuenciaPagos")
	private StringBuffer FrecuenciaPagos;
	
	/**
	 * Parsed with Long.parseLong during mapping; a missing value maps to null, so a report can
	 * tell an absent amount from a zero one.
	 */
	@XStreamAlias("MontoPagar")
	private StringBuffer MontoPagar;
	
	@XStreamAlias("FechaAperturaCuenta")
	private StringBuffer FechaAperturaCuenta;
	
	@XStreamAlias("FechaUltimoPago")
	private StringBuffer FechaUltimoPago;
	
	@XStreamAlias("FechaUltimaCompra")
	private StringBuffer FechaUltimaCompra;
	
	@XStreamAlias("FechaCierreCuenta")
	private StringBuffer FechaCierreCuenta;
	
	@XStreamAlias("FechaReporte")
	private StringBuffer FechaReporte;
	
	@XStreamAlias("UltimaFechaSaldoCero")
	private StringBuffer UltimaFechaSaldoCero;
	
	@XStreamAlias("Garantia")
	private StringBuffer Garantia;
	
	@XStreamAlias("CreditoMaximo")
	private StringBuffer CreditoMaximo;

	@XStreamAlias("SaldoActual")
	private StringBuffer SaldoActual;
	
	@XStreamAlias("LimiteCredito")
	private StringBuffer LimiteCredito;
	
	@XStreamAlias("SaldoVencido")
	private StringBuffer SaldoVencido;
	
	@XStreamAlias("NumeroPagosVencidos")
	private StringBuffer NumeroPagosVencidos;
	
	/**
	 * Copied to the report without trimming, so any spaces around the text are kept.
	 */
	@XStreamAlias("PagoActual")
	private StringBuffer PagoActual;
	
	@XStreamAlias("HistoricoPagos")
	private StringBuffer HistoricoPagos;
	
	@XStreamAlias("FechaRecienteHistoricoPagos")
	private StringBuffer FechaRecienteHistoricoPagos;
	
	@XStreamAlias("FechaAntiguaHistoricoPagos")
	private StringBuffer FechaAntiguaHistoricoPagos;
	
	@XStreamAlias("ClavePrevencion")
	private StringBuffer ClavePrevencion;
	
	@XStreamAlias("TotalPagosReportados")
	private StringBuffer TotalPagosReportados;
	
	/**
	 * Parsed with Integer.parseInt, not Long, so a value outside the int range fails during
	 * mapping; a missing value maps to 0.
	 */
	@XStreamAlias("PeorAtraso")
	private StringBuffer PeorAtraso;
	
	@XStreamAlias("FechaPeorAtraso")
	private StringBuffer FechaPeorAtraso;
	
	@XStreamAlias("SaldoVencidoPeorAtraso")
	private StringBuffer SaldoVencidoPeorAtraso;

	
	/* Deja en null los campos vacios o con solo espacios */
	public void preparaObjeto(){
		// The start message goes both to the logger and to standard output, the latter without a
		// trailing newline, while the closing message goes only to the logger.
		logger.info("CuentaRCEC: preparaObjetos cuentasRCEC entre");
		System.out.print("CuentaRCEC: preparaObjetos cuentasRCEC entre");

		
		// Each check tests for null before calling toString, so an absent field is left alone and
		// never throws; for example "   " trims to length 0 and becomes null, while " 12 " is left
		// untouched, spaces included, for the mapping step to trim.
		if(FechaActualizacion != null && FechaActualizacion.toString().trim().length() == 0){
			FechaActualizacion = null;
		}
		if(RegistroImpugnado != null && RegistroImpugnado.toString().trim().length() == 0 ){
			RegistroImpugnado = null;
		}
		if(ClaveOtorgante != null && ClaveOtorgante.toString().trim().length() == 0 ){
			ClaveOtorgante = null;
		}
		if(NombreOtorgante != null && NombreOtorgante.toString().trim().length() == 0 ){
			NombreOtorgante = null;
		}
		if(CuentaActual != null && CuentaActual.toString().trim().length() == 0 ){
			CuentaActual = null;
		}
		if(TipoResponsabilidad != null && TipoResponsabilidad.toString().trim().length() == 0 ){
			TipoResponsabilidad = null;
		}
		
		if(TipoCuenta != null && TipoCuenta.toString().trim().length() == 0 ){
			TipoCuenta = null;
		}
		if(TipoCredito != null && TipoCredito.toString().trim().length() == 0 ){
			TipoCredito = null;
		}
		if(ClaveUnidadMonetaria != null && ClaveUnidadMonetaria.toString().trim().length() == 0 ){
			ClaveUnidadMonetaria = null;
		}
		if(ValorActivoValuacion != null && ValorActivoValuacion.toString().trim().length() == 0 ){
			ValorActivoValuacion = null;
		}
		if(NumeroPagos != null && NumeroPagos.toString().trim().length() == 0 ){
			NumeroPagos = null;
		}
		if(FrecuenciaPagos != null && FrecuenciaPagos.toString().trim().length() == 0 ){
			FrecuenciaPagos = null;
		}
		if(MontoPagar != null && MontoPagar.toString().trim().length() == 0 ){
			MontoPagar = null;
		}
		if(FechaAperturaCuenta != null && FechaAperturaCuenta.toString().trim().length() == 0 ){
			FechaAperturaCuenta = null;
		}
		if(FechaUltimoPago != null && FechaUltimoPago.toString().trim().length() == 0 ){
			FechaUltimoPago = null;
		}
		if(FechaUltimaCompra != null && FechaUltimaCompra.toString().trim().length() == 0 ){
			FechaUltimaCompra = null;
		}
		if(FechaCierreCuenta != null && FechaCierreCuenta.toString().trim().length() == 0 ){
			FechaCierreCuenta = null;
		}
		if(FechaReporte != null && FechaReporte.toString().trim().length() == 0 ){
			FechaReporte = null;
		}
		if(UltimaFechaSaldoCero != null && UltimaFechaSaldoCero.toString().trim().length() == 0 ){
			UltimaFechaSaldoCero = null;
		}
		if(Garantia != null && Garantia.toString().trim().length() == 0 ){
			Garantia = null;
		}
		if(CreditoMaximo != null && CreditoMaximo.toString().trim().length() == 0 ){
			CreditoMaximo = null;
		}
		if(SaldoActual != null && SaldoActual.toString().trim().length() == 0 ){
			SaldoActual = null;
		}
		if(LimiteCredito != null && LimiteCredito.toString().trim().length() == 0 ){
			LimiteCredito = null;
		}
		if(SaldoVencido != null && SaldoVencido.toString().trim().length() == 0 ){
			SaldoVencido = null;
		}
		if(NumeroPagosVencidos != null && NumeroPagosVencidos.toString().trim().length() == 0 ){
			NumeroPagosVencidos = null;
		}
		if(PagoActual != null && PagoActual.toString().trim().length() == 0 ){
			PagoActual = null;
		}
		if(HistoricoPagos != null && HistoricoPagos.toString().trim().length() == 0 ){
			HistoricoPagos = null;
		}
		if(FechaRecienteHistoricoPagos != null && FechaRecienteHistoricoPagos.toString().trim().length() == 0 ){
			FechaRecienteHistoricoPagos = null;
		}
		if(FechaAntiguaHistoricoPagos != null && FechaAntiguaHistoricoPagos.toString().trim().length() == 0 ){
			FechaAntiguaHistoricoPagos = null;
		}
		if(ClavePrevencion != null && ClavePrevencion.toString().trim().length() == 0 ){
			ClavePrevencion = null;
		}
		if(TotalPagosReportados != null && TotalPagosReportados.toString().trim().length() == 0 ){
			TotalPagosReportados = null;
		}
		if(PeorAtraso != null && PeorAtraso.toString().trim().length() == 0 ){
			PeorAtraso = null;
		}
		if(FechaPeorAtraso != null && FechaPeorAtraso.toString().trim().length() == 0 ){
			FechaPeorAtraso = null;
		}
		if(SaldoVencidoPeorAtraso != null && SaldoVencidoPeorAtraso.toString().trim().length() == 0 ){
			SaldoVencidoPeorAtraso = null;
		}
		logger.info("CuentaRCEC: preparaObjetos cuentasRCEC termine");
	}
	
	/**
	 * Mappea la cuenta de RCEC a ReporteVO
	 * @return reporteVO
	 */
	public ReporteVO getReporteVOAutenticacion()  throws Exception{
		// Builds a fresh ReporteVO on every call; this object's fields are only read, never
		// changed, so calling it twice gives two equal reports.
		ReporteVO reporteVO 	= new ReporteVO();
		// Dates are passed to Util.dConvierteFecha as trimmed text; any exception it raises leaves
		// this method through its throws Exception clause and no report is returned.
		reporteVO.setFechaAct	(FechaActualizacion 			== null ? null:Util.dConvierteFecha(FechaActualizacion.toString().trim()));
		reporteVO.setNumOtor	(ClaveOtorgante 				== null ? null:ClaveOtorgante.toString().trim());
		reporteVO.setNombCortoOtor(NombreOtorgante 				== null ? null:NombreOtorgante.toString().trim());
		reporteVO.setNumCta		(CuentaActual 					== null ? null:CuentaActual.toString().trim());
		reporteVO.setCveTipoResp(TipoResponsabilidad 			== null ? null:TipoResponsabilidad.toString().trim());
		reporteVO.setTipoCtaCve	(TipoCuenta 					== null ? null:TipoCuenta.toString().trim());
		reporteVO.setCveTipoContra(TipoCredito 					== null ? null:TipoCredito.toString().trim());
		reporteVO.setCveUnidadMonet(ClaveUnidadMonetaria 		== null ? null:ClaveUnidadMonetaria.toString().trim());
		// The guard compares the untrimmed text to "", so it relies on preparaObjeto having nulled
		// whitespace-only values: " 12 " trims to "12" and gives 12, but an unprepared "  " passes
		// the guard and Long.parseLong("") throws NumberFormatException.
		if(NumeroPagos !=null && !NumeroPagos.toString().equals(""))
			reporteVO.setNumPagos(Long.parseLong(NumeroPagos.toString().trim()));
		else
			reporteVO.setNumPagos(0);
		reporteVO.setCveFrecPago(FrecuenciaPagos 				== null ? null:FrecuenciaPagos.toString().trim());
		// Long.parseLong accepts only an optional sign and digits after trimming, so "-5" gives -5
		// while "1,500" or "12.50" throws NumberFormatException.
		if(MontoPagar!=null && !MontoPagar.toString().equals(""))
			reporteVO.setMontoPagar(Long.parseLong(MontoPagar.toString().trim()));
		else
			reporteVO.setMontoPagar(null);
		reporteVO.setFechaApertCta(FechaAperturaCuenta 			== null ? null:Util.dConvierteFecha(FechaAperturaCuenta.toString().trim()));
		reporteVO.setFechaUltPago(FechaUltimoPago 				== null ? null:Util.dConvierteFecha(FechaUltimoPago.toString().trim()));
		reporteVO.setFechaUltCompra(FechaUltimaCompra 			== null ? null:Util.dConvierteFecha(FechaUltimaCompra.toString().trim()));
		reporteVO.setFechaCierreCta(FechaCierreCuenta 			== null ? null:Util.dConvierteFecha(FechaCierreCuenta.toString().trim()));
		reporteVO.setFechaUltCeros(UltimaFechaSaldoCero 		== null ? null:Util.dConvierteFecha(UltimaFechaSaldoCero.toString().trim()));
		reporteVO.setGarantia(Garantia 							== null ? null:Garantia.toString().trim());
		// The same parse-or-null pattern repeats for the maximum credit, current balance, credit
		// limit, overdue balance and overdue payment count; each needs digit-only text once
		// trimmed.
		if(CreditoMaximo!=null && !CreditoMaximo.toString().equals(""))
			reporteVO.setMontoMax(Long.parseLong(CreditoMaximo.toString().trim()));
		else
			reporteVO.setMontoMax(null);
		
		if(SaldoActual!=null && !SaldoActual.toString().equals(""))
			reporteVO.setSaldoAct(Long.parseLong(SaldoActual.toString().trim()));
		else
			reporteVO.setSaldoAct(null);
		
		if(LimiteCredito!=null && !LimiteCredito.toString().equals(""))
			reporteVO.setLimiteCred(Long.parseLong(LimiteCredito.toString().trim()));
		else
			reporteVO.setLimiteCred(null);
		
		if(SaldoVencido!=null && !SaldoVencido.toString().equals(""))
			reporteVO.setSaldoVenc(Long.parseLong(SaldoVencido.toString().trim()));
		else
			reporteVO.setSaldoVenc(null);
		
		if(NumeroPagosVencidos!=null && !NumeroPagosVencidos.toString().equals(""))
			reporteVO.setNumPagosVenc(Long.parseLong(NumeroPagosVencidos.toString().trim()));
		else
			reporteVO.setNumPagosVenc(null);
			
			
		// PagoActual and HistoricoPagos are copied as plain strings without trim, unlike every
		// other text field in this method.
		reporteVO.setPagoActual(PagoActual 						== null ? null:PagoActual.toString());
		reporteVO.setHistoricoPago(HistoricoPagos 				== null ? null:HistoricoPagos.toString());
	
		// Integer.parseInt gives the worst delay: " 3 " becomes 3, an absent value becomes 0, and
		// text beyond the int range throws NumberFormatException.
		if(PeorAtraso != null && !PeorAtraso.toString().equals(""))
			reporteVO.setPeorAtraso(Integer.parseInt(PeorAtraso.toString().trim())); 	
		else
			reporteVO.setPeorAtraso(0);
		
		// Converted like the other dates, from trimmed text through Util.dConvierteFecha.
		reporteVO.setFechaPeorAtraso(FechaPeorAtraso 			== null ? null:Util.dConvierteFecha(FechaPeorAtraso.toString().trim()));
		
		// Parsed as a long like the other amounts; absent means null, not 0.
		if(SaldoVencidoPeorAtraso != null && !SaldoVencidoPeorAtraso.toString().equals(""))
			reporteVO.setSaldoVencPeorAtraso(Long.parseLong(SaldoVencidoPeorAtraso.toString().trim())); 
		else
			reporteVO.setSaldoVencPeorAtraso(null);
		
		// Every setter on the report has been called by this point, so each report field carries a
		// converted value, null or a default.
		return reporteVO;

	}

	/**
	 * Getters return the stored buffer itself and setters keep the reference they receive, so a
	 * caller that later edits that buffer changes what this object maps; preparaObjeto swaps
	 * references to null and never edits a buffer.
	 */
	public StringBuffer getFechaActualizacion() {
		return FechaActualizacion;
	}

	public void setFechaActualizacion(StringBuffer fechaActualizacion) {
		FechaActualizacion = fechaActualizacion;
	}

	public StringBuffer getRegistroImpugnado() {
		return RegistroImpugnado;
	}

	public void setRegistroImpugnado(StringBuffer registroImpugnado) {
		RegistroImpugnado = registroImpugnado;
	}

	public StringBuffer getClaveOtorgante() {
		return ClaveOtorgante;
	}

	public void setClaveOtorgante(StringBuffer claveOtorgante) {
		ClaveOtorgante = claveOtorgante;
	}

	public StringBuffer getNombreOtorgante() {
		return NombreOtorgante;
	}

	public void setNombreOtorgante(StringBuffer nombreOtorgante) {
		NombreOtorgante = nombreOtorgante;
	}

	public StringBuffer getCuentaActual() {
		return CuentaActual;
	}

	public void setCuentaActual(StringBuffer cuentaActual) {
		CuentaActual = cuentaActual;
	}

	public StringBuffer getTipoResponsabilidad() {
		return TipoResponsabilidad;
	}

	public void setTipoResponsabilidad(StringBuffer tipoResponsabilidad) {
		TipoResponsabilidad = tipoResponsabilidad;
	}

	public StringBuffer getTipoCuenta() {
		return TipoCuenta;
	}

	public void setTipoCuenta(StringBuffer tipoCuenta) {
		TipoCuenta = tipoCuenta;
	}

	public StringBuffer getTipoCredito() {
		return TipoCredito;
	}

	public void setTipoCredito(StringBuffer tipoCredito) {
		TipoCredito = tipoCredito;
	}

	public StringBuffer getClaveUnidadMonetaria() {
		return ClaveUnidadMonetaria;
	}

	public void setClaveUnidadMonetaria(StringBuffer claveUnidadMonetaria) {
		ClaveUnidadMonetaria = claveUnidadMonetaria;
	}

	public StringBuffer getValorActivoValuacion() {
		return ValorActivoValuacion;
	}

	public void setValorActivoValuacion(StringBuffer valorActivoValuacion) {
		ValorActivoValuacion = valorActivoValuacion;
	}

	public StringBuffer getNumeroPagos() {
		return NumeroPagos;
	}

	public void setNumeroPagos(StringBuffer numeroPagos) {
		NumeroPagos = numeroPagos;
	}

	public StringBuffer getFrecuenciaPagos() {
		return FrecuenciaPagos;
	}

	public void setFrecuenciaPagos(StringBuffer frecuenciaPagos) {
		FrecuenciaPagos = frecuenciaPagos;
	}

	public StringBuffer getMontoPagar() {
		return MontoPagar;
	}

	public void setMontoPagar(StringBuffer montoPagar) {
		MontoPagar = montoPagar;
	}

	public StringBuffer getFechaAperturaCuenta() {
		return FechaAperturaCuenta;
	}

	public void setFechaAperturaCuenta(StringBuffer fechaAperturaCuenta) {
		FechaAperturaCuenta = fechaAperturaCuenta;
	}

	public StringBuffer getFechaUltimoPago() {
		return FechaUltimoPago;
	}

	public void setFechaUltimoPago(StringBuffer fechaUltimoPago) {
		FechaUltimoPago = fechaUltimoPago;
	}

	public StringBuffer getFechaUltimaCompra() {
		return FechaUltimaCompra;
	}

	public void setFechaUltimaCompra(StringBuffer fechaUltimaCompra) {
		FechaUltimaCompra = fechaUltimaCompra;
	}

	public StringBuffer getFechaCierreCuenta() {
		return FechaCierreCuenta;
	}

	public void setFechaCierreCuenta(StringBuffer fechaCierreCuenta) {
		FechaCierreCuenta = fechaCierreCuenta;
	}

	public StringBuffer getFechaReporte() {
		return FechaReporte;
	}

	public void setFechaReporte(StringBuffer fechaReporte) {
		FechaReporte = fechaReporte;
	}

	public StringBuffer getUltimaFechaSaldoCero() {
		return UltimaFechaSaldoCero;
	}

	public void setUltimaFechaSaldoCero(StringBuffer ultimaFechaSaldoCero) {
		UltimaFechaSaldoCero = ultimaFechaSaldoCero;
	}

	public StringBuffer getGarantia() {
		return Garantia;
	}

	public void setGarantia(StringBuffer garantia) {
		Garantia = garantia;
	}

	public StringBuffer getCreditoMaximo() {
		return CreditoMaximo;
	}

	public void setCreditoMaximo(StringBuffer creditoMaximo) {
		CreditoMaximo = creditoMaximo;
	}

	public StringBuffer getSaldoActual() {
		return SaldoActual;
	}

	public void setSaldoActual(StringBuffer saldoActual) {
		SaldoActual = saldoActual;
	}

	public StringBuffer getLimiteCredito() {
		return LimiteCredito;
	}

	public void setLimiteCredito(StringBuffer limiteCredito) {
		LimiteCredito = limiteCredito;
	}

	public StringBuffer getSaldoVencido() {
		return SaldoVencido;
	}

	public void setSaldoVencido(StringBuffer saldoVencido) {
		SaldoVencido = saldoVencido;
	}

	public StringBuffer getNumeroPagosVencidos() {
		return NumeroPagosVencidos;
	}

	public void setNumeroPagosVencidos(StringBuffer numeroPagosVencidos) {
		NumeroPagosVencidos = numeroPagosVencidos;
	}

	public StringBuffer getPagoActual() {
		return PagoActual;
	}

	public void setPagoActual(StringBuffer pagoActual) {
		PagoActual = pagoActual;
	}

	public StringBuffer getHistoricoPagos() {
		return HistoricoPagos;
	}

	public void setHistoricoPagos(StringBuffer historicoPagos) {
		HistoricoPagos = historicoPagos;
	}

	public StringBuffer getFechaRecienteHistoricoPagos() {
		return FechaRecienteHistoricoPagos;
	}

	public void setFechaRecienteHistoricoPagos(
			StringBuffer fechaRecienteHistoricoPagos) {
		FechaRecienteHistoricoPagos = fechaRecienteHistoricoPagos;
	}

	public StringBuffer getFechaAntiguaHistoricoPagos() {
		return FechaAntiguaHistoricoPagos;
	}

	public void setFechaAntiguaHistoricoPagos(
			StringBuffer fechaAntiguaHistoricoPagos) {
		FechaAntiguaHistoricoPagos = fechaAntiguaHistoricoPagos;
	}

	public StringBuffer getClavePrevencion() {
		return ClavePrevencion;
	}

	public void setClavePrevencion(StringBuffer clavePrevencion) {
		ClavePrevencion = clavePrevencion;
	}

	public StringBuffer getTotalPagosReportados() {
		return TotalPagosReportados;
	}

	public void setTotalPagosReportados(StringBuffer totalPagosReportados) {
		TotalPagosReportados = totalPagosReportados;
	}

	public StringBuffer getPeorAtraso() {
		return PeorAtraso;
	}

	/**
	 * The value given here must trim to text that Integer.parseInt accepts, or mapping throws
	 * NumberFormatException.
	 */
	public void setPeorAtraso(StringBuffer peorAtraso) {
		PeorAtraso = peorAtraso;
	}

	public StringBuffer getFechaPeorAtraso() {
		return FechaPeorAtraso;
	}

	public void setFechaPeorAtraso(StringBuffer fechaPeorAtraso) {
		FechaPeorAtraso = fechaPeorAtraso;
	}

	public StringBuffer getSaldoVencidoPeorAtraso() {
		return SaldoVencidoPeorAtraso;
	}

	/**
	 * Like the other amounts, this value must trim to digit-only text for Long.parseLong during
	 * mapping.
	 */
	public void setSaldoVencidoPeorAtraso(StringBuffer saldoVencidoPeorAtraso) {
		SaldoVencidoPeorAtraso = saldoVencidoPeorAtraso;
	}
	
}
