package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.util.mapeador.xml.ErrorXML;
import com.pelraro.procesadorformatos.util.mapeador.xml.Errores;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class ConvertidorFormatosHD {

	/**
	 * Read by errorUsuario and errorAutentificacion. It must be set before either errorINTL
	 * overload is called, or a NullPointerException is thrown.
	 */
	private ErrorVO errorVO;
	
	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");
	/**
	 * Genera el XML de error con los datos del encabezado y la descripcion del error,
	 * y lo deja asignado en el superArrayVO.
	 * @param superArrayVO
	 * @param error
	 * @return <b>String</b>
	 */
	
	public String armaErrorXml(SuperArrayVO superArrayVO, String error){
		
		ErrorXML errorXML = new ErrorXML();
		StringBuffer errXML = new StringBuffer();
		XStream xStream = new XStream(new DomDriver());
		// NO_REFERENCES writes every object in full instead of as XPath back-references, which
		// keeps the error document flat.
		xStream.setMode(XStream.NO_REFERENCES);
		xStream.autodetectAnnotations(true);
		
		try {
			
			// Null header values become empty buffers so the element is still emitted, because
			// XStream leaves null fields out.
			if (superArrayVO.getEncabezadoVO().getClaveOtorganteXML() != null)
				errorXML.setClaveOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getClaveOtorganteXML()));
			else
				errorXML.setClaveOtorgante(new StringBuffer());
			
			if (superArrayVO.getEncabezadoVO().getNumeroReferencia() != null)
				errorXML.setFolioConsultaOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getNumeroReferencia()));
			else
				errorXML.setFolioConsultaOtorgante(new StringBuffer());
			
			if (superArrayVO.getEncabezadoVO().getTipoProducto() != null)
				errorXML.setProductoRequerido(new StringBuffer(superArrayVO.getEncabezadoVO().getTipoProducto()));
			else
				errorXML.setProductoRequerido(new StringBuffer());
			
			Errores ers = new Errores();
			List<String> al = new ArrayList<String>();
			al.add(error);
			ers.setDescripcionError(al);
			errorXML.setErrores(ers);
			
			// Annotations must be processed before toXML so the aliases of both classes take
			// effect in the output.
			xStream.processAnnotations(Errores.class);
			 // Se prepara la transformacion de String al XML
			xStream.processAnnotations(ErrorXML.class);
			
			errXML.append("<?xml version=\"1.0\" encoding = \"ISO-8859-1\"?>\n")
							 .append(xStream.toXML(errorXML));
			
			// superArrayVO is updated only after the XML is fully built. On an exception it keeps
			// its previous state.
			superArrayVO.setXmlError(errXML);
	    	superArrayVO.setErrorXML(true);
			
			
		} catch (Exception e) {
			logger.error(new StringBuilder(new Date().toString()).append("ConvertidorFormatosHD::armaErrorXml::e::").append(e.toString()).toString());
		}
		
		// If an exception occurs before the append, for example a null encabezado, the result is
		// an empty string.
		return errXML.toString();
	}
	
	
	
	
	/**
	 * Metodo para llevar a cabo la validacion de acuerdo al tipo de estado y los CEP's
	 * que les corresponden, regresa un true si es correcto el rango por estado del zip con
	 * el cual se esta validando.
	 * @param szip
	 * @param edocve
	 * @return <b>true</b> si el rango de valores, es correcto.<br>
	 * <b>false</b> si el rango de valores, no es correcto.
	 */
	
	protected boolean analizeCodigoPostal(String szip, String edocve){
		
		String _estado = edocve.trim();
		
		boolean valid = false;
		
		// Throws NumberFormatException when szip is null, empty or not a decimal integer, so
		// callers must check the format first. A null edocve fails one line earlier with a
		// NullPointerException.
		Integer zip = new Integer(szip);
		
		int izip = zip.intValue();
		
		
		// Each state accepts a half-open range whose bounds are exclusive as written. For example,
		// AGS accepts 20000 through 20999. Consecutive states share boundaries, so each code
		// between 1000 and 99999 belongs to exactly one state. A state key not listed here leaves
		// valid false.
		if (_estado.equals("AGS")){
			
			if (izip > 19999 && izip < 21000)
				valid = true;
		}else if (_estado.equals("BC")){
			
			if (izip > 20999 && izip < 23000)
				valid = true;
		}else if (_estado.equals("BCS")){
			
			if (izip > 22999 && izip < 24000)
				valid = true;
		}else if (_estado.equals("CAMP")){
			
			if (izip > 23999 && izip < 25000)
				valid = true;
		}else if (_estado.equals("COAH")){
			
			if (izip > 24999 && izip < 28000)
				valid = true;
		}else if (_estado.equals("COL")){
			
			if (izip > 27999 && izip < 29000)
				valid = true;
		}else if (_estado.equals("CHIS")){
			
			if (izip > 28999 && izip < 31000)
				valid = true;
		}else if (_estado.equals("CHIH")){
			
			if (izip > 30999 && izip < 34000)
				valid = true;
		}else if (_estado.equals("DF")){
			
			// DF is the only range below 20000 and accepts 1000 through 16999. Codes 17000 through
			// 19999 match no state.
			if (izip > 999 && izip < 17000)
				valid = true;
		}else if (_estado.equals("DGO")){
			
			if (izip > 33999 && izip < 36000)
				valid = true;
		}else if (_estado.equals("GTO")){
			
			if (izip > 35999 && izip < 39000)
				valid = true;
		}else if (_estado.equals("GRO")){
			
			if (izip > 38999 && izip < 42000)
				valid = true;
		}else if (_estado.equals("HGO")){
			
			if (izip > 41999 && izip < 44000)
				valid = true;
		}else if (_estado.equals("JAL")){
			
			if (izip > 43999 && izip < 50000)
				valid = true;
		}else if (_estado.equals("MEX")){
			
			if (izip > 49999 && izip < 58000)
				valid = true;
		}else if (_estado.equals("MICH")){
			
			if (izip > 57999 && izip < 62000)
				valid = true;
		}else if (_estado.equals("MOR")){
			
			if (izip > 61999 && izip < 63000)
				valid = true;
		}else if (_estado.equals("NAY")){
			
			if (izip > 62999 && izip < 64000)
				valid = true;
		}else if (_estado.equals("NL")){
			
			if (izip > 63999 && izip < 68000)
				valid = true;
		}else if (_estado.equals("OAX")){
			
			if (izip > 67999 && izip < 72000)
				valid = true;
		}else if (_estado.equals("PUE")){
			
			if (izip > 71999 && izip < 76000)
				valid = true;
		}else if (_estado.equals("QRO")){
			
			if (izip > 75999 && izip < 77000)
				valid = true;
		}else if (_estado.equals("QROO")){
			
			if (izip > 76999 && izip < 78000)
				valid = true;
		}else if (_estado.equals("SLP")){
			
			if (izip > 77999 && izip < 80000)
				valid = true;
		}else if (_estado.equals("SIN")){
			
			if (izip > 79999 && izip < 83000)
				valid = true;
		}else if (_estado.equals("SON")){
			
			if (izip > 82999 && izip < 86000)
				valid = true;
		}else if (_estado.equals("TAB")){
			
			if (izip > 85999 && izip < 87000)
				valid = true;
		} else if (_estado.equals("TAMP")) {

			if (izip > 86999 && izip < 90000) {
				valid = true;
			}
		} else if (_estado.equals("TLAX")) {

			if (izip > 89999 && izip < 91000) {
				valid = true;
			}
		} else if (_estado.equals("VER")) {

			if (izip > 90999 && izip < 97000) {
				valid = true;
			}
		} else if (_estado.equals("YUC")) {

			if (izip > 96999 && izip < 98000) {
				valid = true;
			}
		} else if (_estado.equals("ZAC")) {

			if (izip > 97999 && izip < 100000) {
				valid = true;
			} else {
				valid = false;
			}
		}
		
		return valid;
	}
	
	
	/**
	 * Error cuando el <b>USUARIO</b> de la credencial de la clavedel usuario ingresado es incorrecto
	 * cuando no existe en el repositorio de informacion y que este autorizado para interactuar con
	 * el sistema.
	 * @param noAut
	 * @param errorSistema indica si debe lanzar un error de sistema
	 * @see Generacion de mensaje de error, cuando el usuario no existe para validar la autentificacion.
	 * @return <b>java.lang.String</b> como objeto de respuesta del error.
	 */
	
	public String errorINTL(boolean noAut, boolean noHit, boolean errorSistema) {
		
		StringBuffer sb = new StringBuffer();
		
		sb.append("ERRR");
		
		// noAut false selects the user-error format and true selects the authentication format,
		// both after the ERRR prefix.
		if(!noAut){
			sb.append(this.errorUsuario(noAut, errorSistema));
		}else{
			sb.append(this.errorAutentificacion(noAut, noHit, errorSistema));
		}
		
		// Upper-casing applies to the whole message, including the reference and field values
		// copied from errorVO.
		return sb.toString().toUpperCase();
	}
	
	
	/**
	 * Error cuando el <b>USUARIO</b> de la credencial de la clavedel usuario ingresado es incorrecto
	 * cuando no existe en el repositorio de informacion y que este autorizado para interactuar con
	 * el sistema.
	 * @param noAut
	 * @see Generacion de mensaje de error, cuando el usuario no existe para validar la autentificacion.
	 * @return <b>java.lang.String</b> como objeto de respuesta del error.
	 */
	
	public String errorINTL(boolean noAut) {
		
		StringBuffer sb = new StringBuffer();
		
		// This overload always uses the HE prefix and never takes the system-error branch.
		sb.append("HE");
		
			sb.append(this.errorUsuario(noAut, false));
		
		return sb.toString().toUpperCase();
	}
	
	
	/**
	 * Error cuando el <b>USUARIO</b> de la credencial de la clavedel usuario ingresado es incorrecto
	 * cuando no existe en el repositorio de informacion y que este autorizado para interactuar con
	 * el sistema.
	 * @param noAut indica si el usuario esta autorizado
	 * @param errorSistema indica si debe lanzar un error de sistema
	 * @see Generacion de mensaje de error, cuando el usuario no existe para validar la autentificacion.
	 * @return <b>java.lang.String</b> como objeto de respuesta del error.
	 */
	 
	private StringBuffer errorUsuario(boolean noAut, boolean errorSistema){
		
		StringBuffer sb = new StringBuffer();
		
		sb.append("ER");
		
		// The operator reference is optional in this path but is always written first when
		// present, before any error tag.
		if (this.errorVO.getNumRefOperador() != null){
			
			sb.append(colocaDos(this.errorVO.getNumRefOperador().length()));
			sb.append(this.errorVO.getNumRefOperador());
		}
			
		
		// Solicitud, producto and segmento are checked in that order, and the first non-null one
		// ends the message. Nothing after it, including the wrong value and required fields, is
		// written.
		if (this.errorVO.getSolicitud() != null){
			
			sb.append("0004").append(this.errorVO.getSolicitud());
			
			return sb;
		}
		
		if (this.errorVO.getProducto() != null){
			
			sb.append("0103").append(this.errorVO.getProducto());
			
			return sb;
		}
		
		if (this.errorVO.getSegmento() != null){
			
			sb.append("0002").append(this.errorVO.getSegmento());
			
			return sb;
		}
		
		if (this.errorVO.getValorErroneo(0) != null){
			
			sb.append("04").append(colocaDos(this.errorVO.getValorErroneo(0).length()));
			sb.append(this.errorVO.getValorErroneo(0));
		}
		
		//validacion cuando el error es de sistema
		if(errorSistema){
			sb.append("1101Y");
				
			return sb;
			
		}
		
		if (this.errorVO.getEtiquetaSegmento() != null){
			
			sb.append("1202").append(this.errorVO.getEtiquetaSegmento());
		}
		
		if (this.errorVO.getNumSegErroneo() != null){
			
			sb.append("1402").append(this.errorVO.getNumSegErroneo());
		}
		
		// Each required field is written as tag 16, then colocaDos of its length, then the value.
		// A null entry would throw here.
		for (int i = 0; i < this.errorVO.getCampoRequeridoCount(); i++) {
			
			sb.append("16").append(colocaDos(this.errorVO.getCampoRequerido(i).length()));
			
			sb.append(this.errorVO.getCampoRequerido(i));
		}
		
		return sb;
	}
	
	
	/**
	 * Error cuando el <b>SISTEMA</b> de la credencial de la cuenta del usuario asignado es incorrecto
	 * cuando no existe en el repositorio de informacion y que este autorizado para interactuar con
	 * el sistema.
	 * @param noAut
	 *@param noHit
	 *@param errorSistema indica si debe lanzar un error de sistema
	 * @see Generacion de mensaje de error, cuando el usuario no existe para validar la autentificacion.
	 * @return <b>java.lang.String</b> como objeto de respuesta del error.
	 */
	
	private StringBuffer errorAutentificacion(boolean noAut, boolean noHit, boolean errorSistema) {
		
		StringBuffer sb = new StringBuffer();
		
		// Unlike errorUsuario, the operator reference is not null-checked here, so a null value
		// throws a NullPointerException.
		sb.append("AR").append(colocaDos(this.errorVO.getNumRefOperador().length()));
		sb.append(this.errorVO.getNumRefOperador());
		
		// The two status tags exclude each other. When both flags are true or both are false,
		// neither tag is written.
		if(noAut && !noHit){
			sb.append("0014").append("NO AUTENTICADO");
		}
		
		if(!noAut && noHit){
			sb.append("0006").append("NO HIT");
		}
		
		if (this.errorVO.getEtiquetaSegmento() != null)
			sb.append("1202").append(this.errorVO.getEtiquetaSegmento());
		
		for (int i = 0; i < this.errorVO.getCampoRequeridoCount(); i++) {
			
			sb.append("16").append(colocaDos(this.errorVO.getCampoRequerido(i).length()));
			sb.append(this.errorVO.getCampoRequerido(i));
		}
		
		return sb;
	}
	
	
	/**
	 * Prepara el objeto segun su tipo, delegando en el metodo de validacion que le corresponde.
	 * @param obj
	 * @return <b>java.lang.Object</b> con el contenido preparado para ser persistido.
	 */
	
	protected Object preparaObjeto(Object obj, boolean isXml){
		
		// The checks run in sequence and each validator returns the same instance. Objects of
		// other types are returned unchanged.
		if(obj instanceof EncabezadoVO){
			obj = this.validaEncabezadoVO((EncabezadoVO)obj);
		}
		
		if(obj instanceof SolicitudVO){
			obj = this.validaSolicitudVO((SolicitudVO)obj, isXml);
		}
		
		if(obj instanceof CuentaVO){
			obj = this.validaCuenta((CuentaVO)obj, isXml);
		}
		
		if(obj instanceof ConsultaEfectuadaVO){
			obj = this.validaConsultaEfectuada((ConsultaEfectuadaVO)obj);
		}
		
		if(obj instanceof ResumenVO){
			obj = this.validaResumenVO((ResumenVO)obj);
		}
		
		return obj;
	}
	
	/**
	 * Prepara el objeto EncabezadoVO cambiando a 'null' los campos que tengan cadenas vacias o
	 * fechas dummy; el numero de referencia vacio se rellena con espacios.
	 * @param obj EncabezadoVO a validar
	 * @return <b>EncabezadoVO</b> con el contenido preparado para ser persistido.
	 */
	
	private Object validaEncabezadoVO(EncabezadoVO obj) {
		
		// Values that are empty or only whitespace become null. The object is changed in place and
		// returned.
		if (obj.getClaveOtorganteXML() != null
				&& obj.getClaveOtorganteXML().trim().length() == 0)
			obj.setClaveOtorganteXML(null);
		
		if (obj.getClaveRetorno() != null
				&& obj.getClaveRetorno().trim().length() == 0)
			obj.setClaveRetorno(null);
		
		if (obj.getClaveUsuario() != null
				&& obj.getClaveUsuario().trim().length() == 0)
			obj.setClaveUsuario(null);
		
		if (obj.getConFolio() != null
				&& obj.getConFolio().trim().length() == 0)
			obj.setConFolio(null);
		
		if (obj.getContrasenna() != null
				&& obj.getContrasenna().trim().length() == 0)
			obj.setContrasenna(null);
		
		if (obj.getCveTipoContrato() != null
				&& obj.getCveTipoContrato().trim().length() == 0)
			obj.setCveTipoContrato(null);
		
		if (obj.getCveTipoCredito() != null
				&& obj.getCveTipoCredito().trim().length() == 0)
			obj.setCveTipoCredito(null);
		
		if (obj.getCveUnidadMonetaria() != null
				&& obj.getCveUnidadMonetaria().trim().length() == 0)
			obj.setCveUnidadMonetaria(null);
		
		if (obj.getIdioma() != null
				&& obj.getIdioma().trim().length() == 0)
			obj.setIdioma(null);
		
		if (obj.getImporteContrato() != null
				&& obj.getImporteContrato().trim().length() == 0)
			obj.setImporteContrato(null);
		
		if (obj.getIndicadorFirma() != null
				&& obj.getIndicadorFirma().trim().length() == 0)
			obj.setIndicadorFirma(null);
		
		if (obj.getNumCuenta() != null
				&& obj.getNumCuenta().trim().length() == 0)
			obj.setNumCuenta(null);
		
		if (obj.getNumeroFirma() != null
				&& obj.getNumeroFirma().trim().length() == 0)
			obj.setNumeroFirma(null);
		
		// The reference number is the one field kept non-null: a blank value is replaced by a
		// fixed run of spaces instead of null.
		if (obj.getNumeroReferencia() != null
				&& obj.getNumeroReferencia().trim().length() == 0)
			obj.setNumeroReferencia("                         ");
		
		if (obj.getNumOperador() != null
				&& obj.getNumOperador().trim().length() == 0)
			obj.setNumOperador(null);
		
		if (obj.getTamañoBloque() != null
				&& obj.getTamañoBloque().trim().length() == 0)
			obj.setTamañoBloque(null);
		
		if (obj.getTipoConsulta() != null
				&& obj.getTipoConsulta().trim().length() == 0)
			obj.setTipoConsulta(null);
		
		if (obj.getTipoNegocio() != null
				&& obj.getTipoNegocio().trim().length() == 0)
			obj.setTipoNegocio(null);
		
		if (obj.getTipoProducto() != null
				&& obj.getTipoProducto().trim().length() == 0)
			obj.setTipoProducto(null);
		
		if (obj.getTipoSalida() != null
				&& obj.getTipoSalida().trim().length() == 0)
			obj.setTipoSalida(null);
		
		// Dates that fechaDummy reports as placeholders are cleared to null, the same as blank
		// strings.
		if(obj.getFechaConsulta() != null && this.fechaDummy(obj.getFechaConsulta()))
			obj.setFechaConsulta(null);
		
		if(obj.getFechaEjecucion() != null && this.fechaDummy(obj.getFechaEjecucion()))
			obj.setFechaEjecucion(null);
		
		return obj;
	}
}
