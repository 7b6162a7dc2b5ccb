/*
 * Parses one comma-separated request line into a SuperArrayVO and, when any field fails, adds a
 * generated XML error document to the result. The class also formats a biometric status as XML and
 * computes past dates. desentramaCSV reads the tokens by position and fills the header, the first
 * request and the first three question entries. It collects every failure message in one list
 * instead of stopping at the first one. State codes read earlier in the line are kept in local
 * variables for the later postal-code checks, so field order matters, and analizeEstado is the
 * whitelist behind both state fields.
 */
package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.util.mapeador.xml.ErrorXML;
import com.pelraro.procesadorformatos.util.mapeador.xml.Errores;
import com.pelraro.procesadorformatos.vo.BioStatusVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.PreguntasVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import com.thoughtworks.xstream.XStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import org.apache.log4j.Logger;

public class ConvertidorFormatos {

	private Mapeador mapper;
	public ErrorVO errorVO;
	/**
	 * One logger is shared by all instances and is looked up by a fixed string name rather than by
	 * the class object.
	 */
	private static Logger logger = 
		Logger.getLogger("formatos.ConvertidorFormatos.class");

	
	/**
	 * Desnormaliza el archivo CSV en un SuperArrayVO
	 * @param cadena
	 * @return
	 */
	public SuperArrayVO desentramaCSV(String cadena){
		// Fields are found by position, not by name. String.split drops trailing empty tokens, so
		// "A,B,," yields two tokens and fields 2 and 3 are never visited, so their required-field
		// messages are never added. A comma inside a value shifts every later field by one.
		SuperArrayVO superArrayVO = new SuperArrayVO();
		String[] arr = cadena.split(",");
		// The header, the request at index 0 and question entries 0 to 2 are taken from the new
		// SuperArrayVO and filled in place. Their setters are called without null checks, so these
		// objects must already exist.
		EncabezadoVO encabezadoVO =  superArrayVO.getEncabezadoVO();
		SolicitudVO	solicitudVO = superArrayVO.getSolicitudVO(0);
		PreguntasVO[] preguntasVO = superArrayVO.getPreguntasVO();
		StringBuffer errXML = null;
		boolean error=false;
		// al collects every failure message in input order, and error becomes true whenever a
		// message is added; both drive the XML error built after the loop.
		ArrayList<String> al= new ArrayList<String>();
		// del and ciu record whether a delegation or a city was given; tdc and dig4 record whether
		// a credit card was declared and whether its last four digits were given. They feed the
		// cross-field checks after the loop.
		boolean del=false;
		boolean ciu=false;
		boolean tdc=false;
		boolean dig4=false;
		int i=0;
		// The address and employment state codes are kept across iterations because the
		// postal-code fields after them (20 and 28) are checked against them.
		String cp=null;
		String cpEmp=null;
		String edo = null;
		String edoEmp = null;
		// i is the zero-based token position; tokens past index 37 match no case and are ignored.
		for (String aux : arr) {
		
			switch(i){
				case 0: {
					if (aux!=null && aux.length()>0){
						// This is the common pattern for required fields: the value must have 1 to
						// 10 characters. An 11-character key adds the length message and leaves
						// the header value unset.
						if (aux.length()>=0 && aux.length()<=10){
							encabezadoVO.setClaveOtorganteXML(aux);
						} else {
							al.add("La longitud del numero de otorgante no es valida");
							error=true;
						}
					} else {
						al.add("El numero de otorgante es requerido");
						error=true;
					}
		
					break;
				}
				case 1: {
					if (aux!=null && aux.length()>0){
						if (aux.length()>=0 && aux.length()<=12){
							encabezadoVO.setClaveUsuario(aux);
							solicitudVO.setUsuario(aux);
						} else {
							al.add("La longitud del nombre de usuario no es valida");
							error=true;
						}
					} else {
						al.add("El nombre de usuario es requerido");
						error=true;
					}
					break;
				}
				case 2: {
					if (aux!=null && aux.length()>0){
						if (aux.length()>=0 && aux.length()<=16){
							encabezadoVO.setContrasenna(aux);
						} else {
							al.add("La longitud del password no es valida");
							error=true;
						}
					} else {
						al.add("El password es requerido");
						error=true;
					}
					break;
				}
				case 3: {
					if (aux!=null && aux.length()>0){
						if (aux.length()>=0 && aux.length()<=25){
							encabezadoVO.setNumeroReferencia(aux);
						} else {
							al.add("La longitud del folio de la consulta del otorgante no es valida");
							error=true;
						}
					} else {
						al.add("El folio de la consulta del otorgante es un campo requerido");
						error=true;
					}
					break;
				}
				case 4: {
					if (aux!=null && aux.length()>0){
						// The bound is strictly less-than, so the product type may have 1 to 4
						// characters and "ABCDE" is rejected; fields 5 and 6 allow only 1 and 2
						// characters the same way.
						if (aux.length()<5){
							encabezadoVO.setTipoProducto(aux);
						} else {
							al.add("La longitud del tipo de producto no es valida");
							error=true;
						}
					} else {
						al.add("El tipo de producto es un campo requerido");
						error=true;
					}
				
					break;
				}
				case 5: {
					if (aux!=null && aux.length()>0){
						if (aux.length()<2){
							encabezadoVO.setCveTipoCredito(aux);
						} else {
							al.add("La longitud del tipo de cuenta no es valida");
							error=true;
				
						}
					} else {
						al.add("El tipo de cuenta es un campo requerido");
						error=true;
					}
					break;
				}
				case 6: {
					if (aux!=null && aux.length()>0){
						if (aux.length()<3){
							encabezadoVO.setCveUnidadMonetaria(aux);
						} else {
							al.add("La longitud de la clave unidad monetaria no es valida");
							error=true;
					
						}
					} else {
						al.add("La clave unidad monetaria es un campo requerido");
						error=true;
					}
				
					break;
				}
				case 7: {
					if (aux!=null && aux.length()>0){
						// The contract amount is optional: an empty token adds no message, while a
						// value of 10 or more characters does.
						if (aux.length()<10){
							encabezadoVO.setImporteContrato(aux);
						} else {
							al.add("La longitud del importe del contrato no es valida");
							error=true;
					
						}
					}
					break;
				}
				case 8: {
					if (aux!=null && aux.length()>0){
						if (aux.length()>=0 && aux.length()<=25){
							encabezadoVO.setNumeroFirma(aux);
						} else {
							al.add("La longitud del numero de firma no es valida");
							error=true;
						}
					}					
					break;
				}
				case 9: {
					if (aux!=null && aux.length()>0){
						if (aux.length()>=0 && aux.length()<=30){
							// Names and address parts are stored upper-cased, so "perez" is kept
							// as "PEREZ".
							aux=aux.toUpperCase();
							solicitudVO.setApellPaterno(aux);
						} else {
							al.add("La longitud del apellido paterno no es valida");
							error=true;
						}
					} else {
						al.add("El apellido paterno es un campo requerido");
						error=true;
					}
					break;
				}
				case 10: {
					if (aux!=null && aux.length()>0){
						if (aux.length()>=0 && aux.length()<=30){
							aux=aux.toUpperCase();
							solicitudVO.setApellMaterno(aux);
						} else {
							al.add("La longitud del apellido materno no es valida");
							error=true;
						}
					} else {
						al.add("El apellido materno es un campo requerido");
						error=true;
					}
					break;
				}
				case 11: {
					if (aux!=null && aux.length()>0){
						if (aux.length()>=0 && aux.length()<=50){
							aux=aux.toUpperCase();
							solicitudVO.setPrimerNombre(aux);
						} else {
							al.add("La longitud de los nombres no es valida");
							error=true;
						}
					} else {
						al.add("El o los nombres es un campo requerido");
						error=true;
					}
					break;
				}
				case 12: {
					// The birth date can be left out only when the line ends before it. An empty
					// token inside the line has length 0, fails the exact-length test and adds the
					// length message. A 10-character value is parsed by Util.dConvierteFecha, and
					// any exception from that call becomes the format message.
					if (aux!=null){
						if (aux.length()==10){
							try {
								Date fecha = Util.dConvierteFecha(aux);
								solicitudVO.setFechaNac(fecha);
							} catch (Exception efn){
								logger.debug("ConvertidorFormatos::desentramaCSV::getFechaNacimiento::efn:: "+ efn);
								al.add("Formato de fecha no valido para fecha de nacimiento");
								error=true;
							}
						} else {
							al.add("La longitud de la fecha no es valida");
							error=true;
						}
					}
					break;
				}
				case 13: {
					if (aux!=null){
						// RFC and CURP accept empty tokens; only values longer than 13 or 18
						// characters add a message.
						if (aux.length()>=0 && aux.length()<=13){
							solicitudVO.setRfc(aux);
						} else {
							al.add("La longitud del RFC no es valida");
							error=true;
						}
					}
					break;
				}
				case 14: {
					if (aux!=null){
						if (aux.length()>=0 && aux.length()<=18){
							solicitudVO.setCurp(aux);
						} else {
							al.add("La longitud de la CURP no es valida");
							error=true;
						}
					}				
					break;
				}
				case 15: {
					if (aux!=null && aux.length()>0){
						if (aux.length()>=0 && aux.length()<=80){
							aux=aux.toUpperCase();
							solicitudVO.setDireccion(aux);
						} else {
							al.add("La longitud de la direccion no es valida");
							error=true;
						}
					} else {
						al.add("La direccion es un campo requerido");
						error=true;
					}
					break;
				}
				case 16: {
					if (aux!=null){
						if (aux.length()>=0 && aux.length()<=65){
							aux=aux.toUpperCase();
							solicitudVO.setColonia(aux);
						} else {
							al.add("La longitud de la colonia/poblacion no es valida");
							error=true;
						}
					}
					break;
				}
				case 17: {
					if (aux!=null){
						if (aux.length()>=0 && aux.length()<=65){
							aux=aux.toUpperCase();
							solicitudVO.setDelegMunic(aux);
							// del becomes true for a non-empty delegation, and also for an
							// overlong one. A too-long delegation therefore reports only its
							// length message and does not also trigger the missing delegation/city
							// message.
							if (aux.length()>0) del=true;
						} else {
							al.add("La longitud de la delegacion/municipio no es valida");
							del=true;
							error=true;
						}
					}
					break;
				}
				case 18: {
					if (aux!=null){
						if (aux.length()>=0 && aux.length()<=65){
							aux=aux.toUpperCase();
							solicitudVO.setCiudad(aux);
							if (aux.length()>0) ciu=true;
						} else {
							al.add("La longitud de la ciudad no es valida");
							error=true;
						}
					}
					break;
				}
				case 19: {
					if (aux!=null && aux.length()>0){
						if (aux.length()>=0 && aux.length()<=4){
							// The raw value stays in edo even when it fails the whitelist, so the
							// next postal code is still checked against it. CDMX is rewritten to
							// DF before the check and before storing. analizeEstado trims but edo
							// is stored as given, so " DF " passes and is saved with its spaces.
							edo=aux;
							if (edo.equals("CDMX")) edo="DF";
							if (analizeEstado(edo)){
								solicitudVO.setEstado(edo);
							} else {
								al.add("El estado "+edo+" no es valido en direccion");
								error=true;						
							}
						} else {
							al.add("La longitud del estado no es valida");
							error=true;
						}
					} else {
						al.add("El estado es un campo requerido");
						error=true;
					}
					break;
				}
				case 20: {
					if (aux!=null && aux.length()>0){
						if (aux.length()>=0 && aux.length()<=4){
							cp=aux;
							// The postal code is stored before it is checked, so it stays in the
							// request even when analizeCodigoPostal rejects it for the state held
							// in edo.
							solicitudVO.setCodigo(cp);
							if (!analizeCodigoPostal(cp,edo)){
								al.add("El codigo postal no pertenece al Estado "+edo);
								error=true;
							}
						} else {
							al.add("La longitud del CP no es valida");
							error=true;
						}
					} else {
						al.add("El CP es un campo requerido");
						error=true;
					}
					break;
				}
				case 21: {
					if (aux!=null && aux.length()>0 ){
						// The address telephone allows up to 10 characters, while the employment
						// telephone (field 29) allows only up to 9.
						if (aux.length()<11){
							solicitudVO.setNumTelefono(aux);
						} else {
							al.add("La longitud del telefono no es valida");
							error=true;
						}
					}
					break;
				}
				case 22: {
					if (aux!=null && aux.length()>0 ){
						if (aux.length()<40){
							aux=aux.toUpperCase();
							solicitudVO.setNombreEmpresa(aux);
						} else {
							al.add("La longitud del nombre de la empresa no es valida");
							error=true;
						}  
				
					}
					break;
				}
				case 23: {
					if (aux!=null  && aux.length()>0 ){
						if (aux.length()<80){
							aux=aux.toUpperCase();
							solicitudVO.setDireccionEmp(aux);
						} else {
							al.add("La longitud de la direccion del empleo no es valida");
							error=true;
						}  
				
					}
					break;
				}
				case 24: {
					if (aux!=null && aux.length()>0 ){
						if (aux.length()<65){
							aux=aux.toUpperCase();
							solicitudVO.setColoniaEmp(aux);
						} else {
							al.add("La longitud de la colonia o poblacion del empleo no es valida");
							error=true;
						}  
				
					}
					break;
				}
				case 25: {
					if (aux!=null && aux.length()>0 ){
						if (aux.length()<65){
							aux=aux.toUpperCase();
							solicitudVO.setDelegMunicEmp(aux);
						} else {
							al.add("La longitud de la delegacion o municipio del empleo no es valida");
							error=true;
						}  
				
					}
					break;
				}
				case 26: {
					if (aux!=null && aux.length()>0 ){
						if (aux.length()<65){
							aux=aux.toUpperCase();
							solicitudVO.setCiudadEmp(aux);
						} else {
							al.add("La longitud de la ciudad del empleo no es valida");
							error=true;
						}  
				
					}
					break;
				}
				case 27: {
					if (aux!=null && aux.length()>0 ){
						if (aux.length()>=0 && aux.length()<=4){
							edoEmp=aux;
							if (edoEmp.equals("CDMX")) edoEmp="DF";
							if (analizeEstado(edoEmp)){
								solicitudVO.setEstadoEmp(edoEmp);
							} else {
								al.add("El estado "+edoEmp+" no es valido en empleo");
								error=true;						
							}
						} else {
							al.add("La longitud del estado del empleo no es valida");
							error=true;
						}  
				
					}
					break;
				}
				case 28: {
					if (aux!=null && aux.length()>0 ){
						if (aux.length()>=0 && aux.length()<=4){
							cpEmp=aux;
							solicitudVO.setCodigoEmp(cpEmp);
							// The employment code is checked only when an employment state was
							// read. If field 27 was empty, edoEmp is null and no state check is
							// made.
							if (cpEmp!=null && edoEmp!=null && !analizeCodigoPostal(cpEmp,edoEmp)){
								al.add("El codigo postal del empleo no pertenece al Estado "+edoEmp);
								error=true;
							}
						} else {
							al.add("La longitud del codigo postal del empleo no es valida");
							error=true;
						}
					}
					break;
				}
				case 29: {
					if (aux!=null && aux.length()>0){
						if (aux.length()<10){
							solicitudVO.setNumTelefonoEmp(aux);
						} else {
							al.add("La longitud del telefono del empleo no es valida");
							error=true;
						}
					}
					break;
				}
				case 30: {
					if (aux!=null && aux.length()>0){
						// The monthly salary may have at most 8 characters. Field 31 that follows
						// is length-checked but not stored anywhere.
						if (aux.length()<9){
							solicitudVO.setSalarioMens(aux);
						} else {
							al.add("La longitud del salario mensual no es valida");
							error=true;
						}
					}
					break;
				}
				case 31: {
					// Solo se valida la longitud de la frecuencia de pago
					if (aux!=null && aux.length()>0 && aux.length()>=2){
						al.add("La longitud de la frecuencia de pago no es valida");
						error=true;
					}
					break;
				}
				case 32: {
					if (aux!=null && aux.length()>0){
						if (aux.length()<10){
							// The hire date is parsed with Util.dConvierteFechaddmmyyyy without a
							// local catch, so an exception from that call is not turned into a
							// message here.
							Date fecha = Util.dConvierteFechaddmmyyyy(aux);
							solicitudVO.setFechaContratacion(fecha);
						} else {
							al.add("La longitud de la fecha de contratacion no es valida");
							error=true;
						}
					}
					break;
				}
				case 33: {
					if (aux!=null && aux.length()>0){
						if (aux.length()<=10){
							solicitudVO.setNumSolicitud(aux);
						} else {
							al.add("La longitud del numero de solicitud no es valida");
							error=true;
						}
					}
					break;
				}
				case 34: {
					if (aux!=null && aux.length()>0){
						if (aux.length()<2){
							// Any single character other than V or F is coerced to F, so "S" is
							// stored as "F". The same value goes to the request and to question 1,
							// and only V sets tdc.
							if (!aux.equals("V") && !aux.equals("F"))
								aux="F";
							solicitudVO.setCuentaConTDC(aux);
							preguntasVO[0].setVfPregunta(aux);
							preguntasVO[0].setIdPregunta(1);
							if (aux.equals("V")){
								tdc=true;						
							}
						} else {
							al.add("La longitud de tiene tarjeta de credito no es valida");
							error=true;
						}
					}
					break;
				}
				case 35: {
					if (aux!=null && aux.length()>0){
						if (aux.length()<5){
							// The last four digits go into question 1's reference and into the
							// request. Any non-empty value of up to 4 characters sets dig4.
							preguntasVO[0].setReferencia(aux);
							solicitudVO.setCuatroDigitos(aux);
							dig4=true;
						} else {
							al.add("La longitud de los ultimos 4 digitos no es valida");
							error=true;
						}
					}
					break;
				}
				case 36: {
					if (aux!=null && aux.length()>0){
						if (aux.length()<2){
							if (!aux.equals("V") && !aux.equals("F"))
								aux="F";
							solicitudVO.setCreditoHipotecario(aux);
							// The mortgage and auto answers fill question entries 1 and 2 with ids
							// 2 and 3, applying the same V/F coercion.
							preguntasVO[1].setVfPregunta(aux);
							preguntasVO[1].setIdPregunta(2);
						} else {
							al.add("La longitud de tiene credito hipotecario no es valida");
							error=true;
						}				
					}
					break;
				}
				case 37: {
					if (aux!=null && aux.length()>0){
						if (aux.length()<2){
							if (!aux.equals("V") && !aux.equals("F"))
								aux="F";
							solicitudVO.setCreditoAutomotriz(aux);
							preguntasVO[2].setVfPregunta(aux);
							preguntasVO[2].setIdPregunta(3);
						} else {
							al.add("La longitud de tiene credito hipotecario no es valida");
							error=true;
						}				
					}
					break;
				}
			}
			i++;
			
		}
		// These checks run after every token, so they see both fields whatever their order. If
		// neither a delegation nor a city was set, one message is added, and ciu is set to true so
		// the mirrored check below adds no second message.
		if (!del && !ciu){
			al.add("Si no se proporciona delegacion/municipio la ciudad es requerida");
			error=true;
			ciu=true;
		}
		if (!ciu && !del){
			al.add("Si no proporciona ciudad la delegacion/municipio es requerida");
			error=true;
		}
		 
		// A card answer of V with no usable last-four field adds a message. dig4 stays false both
		// when field 35 is empty and when it is too long.
		if (tdc && !dig4){
			al.add("Si tiene tarjeta de credito los ultimos 4 digitos son requeridos");
			error=true;
		}
		
		// The objects were filled in place, so these setters store the same references back.
		superArrayVO.setEncabezadoVO(encabezadoVO);
		superArrayVO.setSolicitudVO(solicitudVO,0);
		superArrayVO.setPreguntasVO(preguntasVO);
		// On failure the partly filled VOs are still returned, so the error flag is what tells a
		// caller the data is incomplete. With no error, xmlError, errorXML and al keep whatever
		// the new SuperArrayVO started with.
		if (error) {
			XStream xStream= new XStream();
			ErrorXML errorXML =  new ErrorXML();
			// Null header values become empty buffers, so a failed otorgante, folio or product
			// never leaves a null in the error object.
			if (superArrayVO.getEncabezadoVO().getClaveOtorganteXML() !=null)
				errorXML.setClaveOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getClaveOtorganteXML())); 
			else 
				errorXML.setClaveOtorgante( new StringBuffer()); 					
			if (superArrayVO.getEncabezadoVO().getNumeroReferencia()!=null)
				errorXML.setFolioConsultaOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getNumeroReferencia()));
			else
				errorXML.setFolioConsultaOtorgante(new StringBuffer());
			if (superArrayVO.getEncabezadoVO().getTipoProducto()!=null)
				errorXML.setProductoRequerido(new StringBuffer(superArrayVO.getEncabezadoVO().getTipoProducto()));
			else
				errorXML.setProductoRequerido(new StringBuffer());
			Errores ers = new Errores();
			ers.setDescripcionError(al);
			errorXML.setErrores(ers);
			// The annotations on Errores and ErrorXML are processed before toXML so their mappings
			// apply. The ISO-8859-1 declaration is written by hand in front of the XStream output.
			xStream.processAnnotations(Errores.class);
			xStream.processAnnotations(ErrorXML.class);
			errXML= new StringBuffer();
			errXML.append("<?xml version=\"1.0\" encoding = \"ISO-8859-1\"?>\n")
			.append(xStream.toXML(errorXML));
			superArrayVO.setXmlError(errXML);
			superArrayVO.setErrorXML(true);
			superArrayVO.setAl(al);

		}
		return superArrayVO;
	}
	
	public Date obtieneFecha(int anios){
		// Subtracts anios whole years from the current moment and keeps the time of day. For
		// example, 18 returns the same day and time 18 years earlier, and a negative value moves
		// forward instead. Calendar.add clamps a 29 February to 28 February in a non-leap target
		// year.
		Calendar fechaValor = Calendar.getInstance();
		//Le resta los años 
		fechaValor.add(Calendar.YEAR , anios*-1);					
		return fechaValor.getTime();  
	}
	
	/**
	 * Drops the references to mapper and errorVO. desentramaCSV and xmlBioResultado read neither
	 * field, so they still work after close.
	 */
	public void close() {
		this.mapper = null;
		this.errorVO = null;
	}
	
	/**
	 * Accepts exactly the listed upper-case codes after trimming, so "jal" and "JALISCO" fail
	 * while " JAL" passes. Both DF and CDMX are accepted, although desentramaCSV already maps CDMX
	 * to DF. edocve must not be null, since trim is called on it.
	 */
	protected boolean analizeEstado(String edocve){
		String _estado= edocve.trim();
		boolean valid=false;
		if 		(_estado.equals("AGS"))		
			valid=true;
		else if (_estado.equals("BC"))		
			valid=true;
		else if (_estado.equals("BCS"))		
			valid=true;
		else if (_estado.equals("CAMP"))	
			valid=true;
		else if (_estado.equals("COAH"))	
			valid=true;
		else if (_estado.equals("COL"))		
			valid=true;
		else if (_estado.equals("CHIS"))	
			valid=true;
		else if (_estado.equals("CHIH"))	
			valid=true;
		else if (_estado.equals("DF"))		
			valid=true;
		else if (_estado.equals("CDMX"))	
			valid=true;
		else if (_estado.equals("DGO"))		
			valid=true;
		else if (_estado.equals("GTO"))		
			valid=true;
		else if (_estado.equals("GRO"))		
			valid=true;
		else if (_estado.equals("HGO"))		
			valid=true;
		else if (_estado.equals("JAL"))		
			valid=true;
		else if (_estado.equals("MEX"))		
			valid=true;
		else if (_estado.equals("MICH"))	
			valid=true;
		else if (_estado.equals("MOR"))		
			valid=true;
		else if (_estado.equals("NAY"))		
			valid=true;
		else if (_estado.equals("NL"))		
			valid=true;
		else if (_estado.equals("OAX"))		
			valid=true;
		else if (_estado.equals("PUE"))		
			valid=true;
		else if (_estado.equals("QRO"))		
			valid=true;
		else if (_estado.equals("QROO"))	
			valid=true;
		else if (_estado.equals("SLP"))		
			valid=true;
		else if (_estado.equals("SIN"))		
			valid=true;
		else if (_estado.equals("SON"))		
			valid=true;
		else if (_estado.equals("TAB"))		
			valid=true;
		else if (_estado.equals("TAMP"))	
			valid=true;
		else if (_estado.equals("TLAX"))	
			valid=true;
		else if (_estado.equals("VER"))		
			valid=true;
		else if (_estado.equals("YUC"))		
			valid=true;
		else if (_estado.equals("ZAC"))		
			valid=true;
		else 								
			valid=false;
		
		
		return valid;
	}
	
	/**
	 * Transforma un VO con el resultado de una consulta de biometricos a una
	 * cadena XML.
	 * @param bioStatusVO
	 * @return cadena XML con el resultado de la consulta de biometricos.
	 */
	public StringBuffer xmlBioResultado(BioStatusVO bioStatusVO) {
		
		// Builds the response by string concatenation. The result number and description are
		// appended exactly as returned, with no XML escaping.
		StringBuffer sb = new StringBuffer();
		sb.append("<?xml version=\"1.0\" encoding = \"ISO-8859-1\"?>");
		sb.append("<Respuesta xmlns:xsi=\"http://w3.org/2001/XMLShema-instance\" xsi:noNamespaceSchemaLocation=\"/Respuesta.xsd\">");
		// Any exception while reading the VO, such as one from a null bioStatusVO, is logged and
		// yields an empty buffer instead of a partial document.
		try {
			
			sb.append("<BioResultado>");
			sb.append("<BioResultNum>");
			sb.append(bioStatusVO.getResultNum());
			sb.append("</BioResultNum>");
			sb.append("<BioResultDesc>");
			sb.append(bioStatusVO.getResultDesc());
			sb.append("</BioResultDesc>");
			sb.append("</BioResultado>");
			
		} catch (Exception e) {
			logger.error(new Date().toString() + 
					"ConvertidorFormatos::xmlCuenta::e::" + e.toString());
			return new StringBuffer();
		}

		return sb;
	}
}
